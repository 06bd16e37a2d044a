/*
 * Builds SlotButtons that share one ButtonStyle and one label factory, putting an image actor, a
 * label, or both into the button's slots and packing it. A checked flag set before a build applies
 * to that one button: every build method clears it afterwards. When the flag is set, resolveStyle
 * hands the button a copy of the style instead of the shared instance, and the flag is also passed
 * to the label factory with the text.
 */
package com.talvovex.jarvis.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.jarvis.factory.ActorFactory;
import com.talvovex.jarvis.factory.LabelFactory;
import com.talvovex.jarvis.factory.ShadowLabelFactory;
import com.talvovex.jarvis.widget.SlotButton;
import com.talvovex.jarvis.widget.ShadowLabel.ShadowLabelStyle;

public class ButtonBuilder {

    public final Button.ButtonStyle style;
    public final ActorFactory<? extends Label> labelSource;

    /**
     * One-shot flag: checked() or setChecked sets it, and every build method resets it to false,
     * so it affects only the next button built.
     */
    protected boolean checked;
    protected float labelPad;
    protected float padding;

    public ButtonBuilder(Button.ButtonStyle style, BitmapFont font) {
        this(style, new LabelFactory(new Label.LabelStyle(font, Color.WHITE)));
    }

    public ButtonBuilder(Button.ButtonStyle style, Label.LabelStyle labelStyle) {
        this(style, new LabelFactory(labelStyle));
    }

    public ButtonBuilder(Button.ButtonStyle style, ActorFactory<? extends Label> labelSource) {
        this.style = style;
        this.labelSource = labelSource;

        // Both paddings start at 5: labelPad pads the label cell, padding pads the image cell.
        this.labelPad = 5;
        this.padding = 5;
    }

    public ButtonBuilder(Button.ButtonStyle style, ShadowLabelStyle labelStyle) {
        this(style, new ShadowLabelFactory(labelStyle));
    }

    public ButtonBuilder checked() {
        return setChecked(true);
    }

    public ButtonBuilder setChecked(boolean checked) {
    	this.checked = checked;
    	return this;
    }

    public SlotButton imageButton(TextureRegion region) {
        return imageButtonScaled(region, 1);
    }

    public SlotButton imageButtonScaled(TextureRegion region, float scale) {
        // Scales the region's pixel size: a 32x16 region at scale 2 gives a 64x32 image.
        return imageButtonSized(region, region.getRegionWidth() * scale, region.getRegionHeight() * scale);
    }

    public SlotButton imageButtonSized(TextureRegion region, float width, float height) {
        Image image = new Image(region);
        image.setSize(width, height);
        return actorButton(image);
    }

    public SlotButton actorButton(Actor actor) {
        SlotButton button = new SlotButton(resolveStyle());

        // The image cell is fixed to the actor's size at this moment plus padding on every side,
        // so the actor must be sized before it is passed in.
        button.putActor(SlotButton.SLOT_IMAGE, actor).size(actor.getWidth(), actor.getHeight()).pad(padding);

        button.pack();
        // Cleared only after resolveStyle has already read it for this button.
        checked = false;
        return button;
    }

    public SlotButton drawableButton(Drawable up, Drawable down) {
        return drawableButtonWithStates(up, down, null);
    }

    public SlotButton drawableButtonWithStates(Drawable up, Drawable down, Drawable checked) {
        // The field needs this. because the third parameter, the checked drawable, shares its
        // name; the style comes from the given drawables alone, not from style.
        this.checked = false;
        return new SlotButton(new Button.ButtonStyle(up, down, checked));
    }

    public SlotButton textButton(String text) {
        SlotButton button = new SlotButton(resolveStyle());
        // The flag is passed to the label factory along with the text.
        button.putActor(SlotButton.SLOT_LABEL, labelSource.create(checked, text));
        button.pack();

        checked = false;
        return button;
    }

    public SlotButton textImageButton(String text, TextureRegion region) {
        return textImageButtonScaled(text, region, 1);
    }

    public SlotButton textImageButtonScaled(String text, TextureRegion region, float scale) {
        return textImageButtonSized(text, region, region.getRegionWidth() * scale, region.getRegionHeight() * scale);
    }

    public SlotButton textImageButtonSized(String text, TextureRegion region, float width, float height) {
        Image image = new Image(region);
        image.setSize(width, height);
        return textActorButton(text, image);
    }

    public SlotButton textActorButton(String text, Actor actor) {
        SlotButton button = new SlotButton(resolveStyle());

        // The gap between image and label is (labelPad + padding) / 4 on each side: with both at 5
        // that is 2.5 plus 2.5, while the other sides keep full padding.
        button.putActor(SlotButton.SLOT_IMAGE, actor).size(actor.getWidth(), actor.getHeight()).pad(padding).padRight((labelPad + padding) / 4);
        button.putActor(SlotButton.SLOT_LABEL, labelSource.create(checked, text)).pad(labelPad).padLeft((labelPad + padding) / 4);

        button.pack();
        checked = false;
        return button;
    }

    /**
     * images[0] is required, so an empty call throws ArrayIndexOutOfBoundsException; a second and
     * third region become the down and checked drawables.
     */
    public SlotButton buildButton(TextureRegion ... images) {
        return drawableButtonWithStates(
                new TextureRegionDrawable(images[0]),
                images.length > 1 ? new TextureRegionDrawable(images[1]) : null,
                images.length > 2 ? new TextureRegionDrawable(images[2]) : null);
    }

    /**
     * No slot is filled and pack is not called, so the button has no content-based size.
     */
    public SlotButton emptyButton() {
        SlotButton button = new SlotButton(resolveStyle());
        checked = false;
        return button;
    }

    /**
     * When checked, returns a new ButtonStyle copied from style, leaving the shared style
     * untouched; otherwise every button gets the same shared instance.
     */
    protected Button.ButtonStyle resolveStyle() {
        return checked ?
                new Button.ButtonStyle(style) : style;
    }

}
