/*
 * Integer resource identifiers, grouped as dimension values and styleable attributes, for other
 * code to look up. Each styleable index constant is a position in the RecyclerView attribute
 * array, so an index and its array entry must stay in step.
 */
package android.support.v7.e;

public final class a {

    /**
     * Dimension resource identifiers, each passed to resource lookups as it stands; they are not
     * listed in numeric order.
     */
    public static final class dimen {
        public final static int item_touch_helper_max_drag_scroll_per_frame = 2131165277;
        public final static int item_touch_helper_swipe_escape_max_velocity = 2131165278;
        public final static int item_touch_helper_swipe_escape_velocity = 2131165279;
        public final static int fastscroll_default_thickness = 2131165267;
        public final static int fastscroll_margin = 2131165268;
        public final static int fastscroll_minimum_range = 2131165269;
    }
    public static final class styleable {
        /**
         * Indices 0 to 10 point into the RecyclerView array below, one index per entry, so adding
         * or moving an entry means renumbering the indices after it.
         */
        public final static int RecyclerView_android_orientation = 0;
        public final static int RecyclerView_android_descendantFocusability = 1;
        public final static int RecyclerView_layoutManager = 2;
        public final static int RecyclerView_spanCount = 3;
        public final static int RecyclerView_reverseLayout = 4;
        public final static int RecyclerView_stackFromEnd = 5;


        public final static int RecyclerView_fastScrollEnabled = 6;
        public final static int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public final static int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public final static int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public final static int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        /**
         * Holds eleven entries, matching the eleven index constants: the two platform attributes
         * sit at 0 and 1, and the app attributes fill 2 to 10 in ascending order.
         */
        public final static int[] RecyclerView = new int[]{
                android.R.attr.orientation,
                android.R.attr.descendantFocusability,
                2130772217,
                2130772218,
                2130772219,
                2130772220,
                2130772221,
                2130772222,
                2130772223,
                2130772224,
                2130772225
        };

    }
}
