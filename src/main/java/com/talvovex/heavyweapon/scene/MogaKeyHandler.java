/*
 * Maps gamepad buttons onto the confirm/shop dialog through the scene's shared selectedIndex,
 * where 0-3 and 4-7 form two rows of four and 8 is Cancel. Each D-pad handler moves the index with
 * wrap-around and then passes the old and new index to updateSelection. A activates the selected
 * slot; B shows the close button pressed while held and closes the dialog on release.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

class MogaKeyHandler implements NativeFlatform.MogaListener {
	final ConfirmDialogScene scene;

	MogaKeyHandler(ConfirmDialogScene confirmDialogScene) {
		scene = confirmDialogScene;
	}

	public void onButtonADown() {
		AudioManager.playSound(scene.view.get(G.r.soundClick, Sound.class));
		// Index 7 runs okCallback only when one is set; the default branch indexes scene.items, so
		// every reachable index below 7 needs an entry there.
		switch (scene.selectedIndex) {
		case 8: // Cancel
			scene.close();
			break;
		case 7: // run callback
			if (scene.okCallback != null) {
				scene.okCallback.run();
			}
			break;
		// Indices 0 to 6 start a purchase of that item, with the result handled by
		// MogaPurchaseResultHandler, and log a shop_item_click event with the item name.
		default:
			// Shop items dialog
			G.flatformNative.purchase(
					scene.items[scene.selectedIndex].getProductId(),
					new MogaPurchaseResultHandler(this));
			G.flatformNative.analytic("shop_item_click",
									"item_name", scene.items[scene.selectedIndex].name);
			break;
		}
	}

	public void onButtonAUp() {
	
	}

	public void onButtonBDown() {
		// Swapping the up and down drawables makes the button look pressed while B is held;
		// onButtonBUp swaps them back before closing.
		scene.closeButton.getStyle().up = scene.closeButtonDown;
		scene.closeButton.getStyle().down = scene.closeButtonUp;
	}

	public void onButtonBUp() {
		scene.closeButton.getStyle().up = scene.closeButtonUp;
		scene.closeButton.getStyle().down = scene.closeButtonDown;
		AudioManager.playSound(scene.view.get(G.r.soundClick, Sound.class));
		scene.close();
	}

	public void onButtonStartDown() {
	
	}

	public void onButtonStartUp() {
	}

	public void onButtonXDown() {
	
	}

	public void onButtonXUp() {
	
	}

	public void onButtonYDown() {
	
	}

	public void onButtonYUp() {
	
	}

	public void onDPadDownDown() {
		int oldSelection = scene.selectedIndex;
		// Down cycles through the three rows, for example 2 -> 6, 5 -> 8 (Cancel) and 8 -> 0.
		if (scene.selectedIndex < 4) {
			scene.selectedIndex += 4;
		} else if (scene.selectedIndex < 8) {
			scene.selectedIndex = 8; // Cancel button
		} else {
			scene.selectedIndex = 0;
		}
		scene.updateSelection(oldSelection, scene.selectedIndex);
	}

	public void onDPadDownUp() {
	
	}

	public void onDPadLeftDown() {
		int oldSelection = scene.selectedIndex;
		// Left wraps inside each row: 0 -> -1 becomes 3, and 4 -> 3 becomes 7; from Cancel, 8 -> 7
		// lands on the end of the second row.
		scene.selectedIndex--;
		if (scene.selectedIndex == -1) {
			scene.selectedIndex = 3;
		} else if (scene.selectedIndex == 3) {
			scene.selectedIndex = 7; // ok button
		}
		scene.updateSelection(oldSelection, scene.selectedIndex);
	}

	public void onDPadLeftUp() {
	
	}

	public void onDPadRightDown() {
		int oldSelection = scene.selectedIndex;
		// Right wraps 3 -> 4 back to 0 and 7 -> 8 back to 4.
		scene.selectedIndex++;
		if (scene.selectedIndex == 4) {
			scene.selectedIndex = 0;
		} else if (scene.selectedIndex == 8) {
			scene.selectedIndex = 4;
		} else if (scene.selectedIndex == 9) {
			// Cancel sits alone in its row, so it stays selected.
			scene.selectedIndex = 8;
		}
		scene.updateSelection(oldSelection, scene.selectedIndex);
	}

	public void onDPadRightUp() {
	
	}

	public void onDPadUpDown() {
		int oldSelection = scene.selectedIndex;
		// Up reverses down, for example 1 -> 8 (Cancel), 6 -> 2 and 8 -> 4.
		if (scene.selectedIndex < 4) {
			scene.selectedIndex = 8; // Cancel button
		} else if (scene.selectedIndex < 8) {
			scene.selectedIndex -= 4;
		} else {
			scene.selectedIndex = 4;
		}
		scene.updateSelection(oldSelection, scene.selectedIndex);
	}

	public void onDPadUpUp() {
	
	}

}
