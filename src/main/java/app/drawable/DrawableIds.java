/*
 * Holds named int constants so other code can refer to these fixed values by name.
 */
package app.drawable;

/**
 * Being static final primitives with literal values, these are compile-time constants that get
 * copied into the classes that use them, so changing one means recompiling those classes.
 */
public final class DrawableIds {
    public static final int abc_vector_test = 2131230811;
    /**
     * From here to the end, values rise by one in alphabetical name order; abc_vector_test sits
     * apart, lower.
     */
    public static final int notification_action_background = 2131230940;
    public static final int notification_bg = 2131230941;
    public static final int notification_bg_low = 2131230942;
    public static final int notification_bg_low_normal = 2131230943;
    public static final int notification_bg_low_pressed = 2131230944;
    public static final int notification_bg_normal = 2131230945;
    public static final int notification_bg_normal_pressed = 2131230946;
    public static final int notification_icon_background = 2131230947;
    public static final int notification_template_icon_bg = 2131230948;
    public static final int notification_template_icon_low_bg = 2131230949;
    public static final int notification_tile_bg = 2131230950;
    public static final int notify_panel_notification_icon_bg = 2131230951;
}
