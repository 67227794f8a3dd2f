/*
 * Named int constants; alpha alone is assigned in the static block, the rest inline.
 */
package attr;

public final class AttrRes {

  /**
   * A blank final is no compile-time constant, so it cannot label a switch case and is read at run
   * time.
   */
  public static final int alpha;

  public static final int font = 2130903338;

  public static final int fontProviderAuthority = 2130903340;

  public static final int fontProviderCerts = 2130903341;

  public static final int fontProviderFetchStrategy = 2130903342;

  public static final int fontProviderFetchTimeout = 2130903343;

  public static final int fontProviderPackage = 2130903344;

  public static final int fontProviderQuery = 2130903345;

  public static final int fontStyle = 2130903346;

  public static final int fontVariationSettings = 2130903347;

  public static final int fontWeight = 2130903348;

  public static final int ttcIndex = 2130903737;

  static {
    alpha = 2130903083;
  }
}
