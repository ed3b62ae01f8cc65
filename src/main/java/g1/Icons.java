/*
 * Declares two named int constants, neither of which matches any value in Drawables.
 */
package g1;

public final class Icons {
    public static final int ic_arrow_down_24dp = 2131231546;

    public static final int preference_list_divider_material = 2131232059;
}
