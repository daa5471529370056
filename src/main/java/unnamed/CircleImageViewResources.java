package unnamed;

public final class CircleImageViewResources {

    public static final class CircleImageViewStyleable {

        public static final int CircleImageView_border_width = 0;
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_overlay = 2;
        /**
         * Attribute ids in index order. Each constant above is a position in this array.
         */
        public static final int[] CircleImageView = new int[]{2130772133, 2130772134, 2130772135};

    }
}
