// Stand-in for the host's photo mode: an empty screen that hides the HUD until Esc.
package net.minecraft.client.gui;

public class ScreenPhotoMode extends Screen {
}
