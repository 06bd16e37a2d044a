/*
 * Builds and animates one toast when the executor runs it. The toast is a wrapped label, centered
 * horizontally, that stays hidden for the manager's current delay. It then rises by half the stage
 * height while fading to transparent, and is removed at the end. With outlining on, the label and
 * a baked outline image share a group that carries the action. Each run raises the manager's
 * delay, so toasts shown in a burst appear staggered.
 */
package com.talvovex.jarvis.toast;

import static com.talvovex.jarvis.action.MoveActions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.talvovex.jarvis.task.CodeTask;
import com.talvovex.jarvis.task.TaskExecutor;
import com.talvovex.jarvis.widget.OutlineImage;

class ToastTask extends CodeTask {

	final ToastManager manager;
	private final String text;
	private final float duration;

	ToastTask(ToastManager manager, TaskExecutor executor, String text, float duration) {
		super(executor);
		this.manager = manager;
		this.text = text;
		this.duration = duration;
	}

	@Override
	protected void run() {
		// Create label
		Label label = new Label(text, manager.labelStyle);
		// The label color tints the text, and the color action later fades it toward
		// manager.transparent.
		label.setColor(manager.textColor);
		label.setWrap(true);
		label.setAlignment(Align.bottom | Align.center);
		label.setAlignment(Align.bottom, Align.center);
		// Half the stage width sets the wrap width; with bottom alignment, the text sits on the
		// label's bottom edge however tall the label is.
		label.setSize(manager.stage.getWidth() / 2, manager.stage.getHeight());
		// Centered horizontally, with the bottom edge at 30% of the height, e.g. x 200 and y 240
		// on an 800x800 stage.
		label.setPosition((manager.stage.getWidth() - label.getWidth()) / 2, manager.stage.getHeight() * 0.3f);

		// Define actions
		SequenceAction action = sequence(
				visible(false),
				delay(manager.delay),
				visible(true),
				parallel(
						moveBy(0, manager.stage.getHeight() * 0.5f, duration, Interpolation.pow2Out),
						color(manager.transparent, duration, Interpolation.pow3In)),
				removeActor());

		// Outlined toasts move the label together with its baked outline image
		if (manager.outlined) {
			Group group = new Group();
			// The outline is baked from the label's current size and color, before the action
			// moves or fades anything.
			group.addActor(OutlineImage.createOutlined(label, manager.outlineWidth, manager.outlineColor, (SpriteBatch) manager.stage.getBatch()));
			group.addActor(label);
			// The action runs on the group, so the rise, the fade and the removal carry the
			// outline and the text together.
			group.addAction(action);
			manager.stage.addActor(group);
		} else {
			label.addAction(action);
			manager.stage.addActor(label);
		}

		// Added after the action read manager.delay, so the next toast starts a quarter of this duration
		// later, e.g. 0.5 s for 2 s.
		manager.delay += duration / 4f;
		
	}
}
