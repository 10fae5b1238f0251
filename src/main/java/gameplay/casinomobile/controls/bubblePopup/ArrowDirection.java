package gameplay.casinomobile.controls.bubblePopup;

/**
 * The side of the bubble the arrow sticks out of.
 */
public enum ArrowDirection {
    LEFT,
    TOP,
    BOTTOM
}
