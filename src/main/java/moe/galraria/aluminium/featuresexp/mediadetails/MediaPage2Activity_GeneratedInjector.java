/*
 * Declares no methods; casting to it checks only the type.
 */
package moe.galraria.aluminium.featuresexp.mediadetails;

public interface MediaPage2Activity_GeneratedInjector {
}
