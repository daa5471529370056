package unnamed;

/**
 * Told when ExpandableRelativeLayout's animation starts and ends, and when it opens or closes.
 */
public interface ExpandableListener {

    void onAnimationStart();

    void onAnimationEnd();

    void onOpenStart();

    void onOpenEnd();

    void onCloseStart();

    void onCloseEnd();
}
