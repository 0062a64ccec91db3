/*
 * Empty marker interface that SelectMediaSheet's generated component is cast to during injection.
 */
package moe.galraria.aluminium.featuresexp.grideditor.move;

public interface SelectMediaSheet_GeneratedInjector {
}
