package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation;

public abstract class SettingsAdvancedScoresViewModel_HiltModules_BindsModule_Binds_LazyMapKey
{
  /**
   * A compile-time constant, so other classes inline the value; changing it requires recompiling
   * them.
   */
  public static final int key = 0;
}
