/*
 * Callback receiving the one-based id of the avatar a player taps.
 */
package gameplay.casinomobile.controls.profile;

public interface OnChooseAvatar {
    void onChoose(int mainAvatarId);
}
