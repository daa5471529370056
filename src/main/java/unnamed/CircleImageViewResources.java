/*
 * Styleable attribute array and the index of each attribute in it, for the CircleImageView view.
 */
package unnamed;

import com.belnevio.propertycommunity.R;

public final class CircleImageViewResources {

    public static final class CircleImageViewStyleable {

        /**
         * Each index is the position of its attribute in the CircleImageView array, as TypedArray
         * lookups expect; reordering one requires reordering the other.
         */
        public static final int CircleImageView_border_width = 0;
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_overlay = 2;
        public static final int[] CircleImageView = new int[]{R.attr.border_width, R.attr.border_color, R.attr.border_overlay};

    }
}
