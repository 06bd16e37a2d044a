/*
 * Base for factories that build a ResourceGroup view from one ResourceBag; the bag can be assigned
 * once, and onResourcesSet runs right after it is stored.
 */
package com.talvovex.jarvis.ui;

import com.badlogic.gdx.utils.Disposable;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;

/** A UI factory which is bound with some resources. */
public abstract class UiFactory implements Disposable {

    protected ResourceBag resources = null;

    abstract public ResourceGroup createView();

    abstract protected void onResourcesSet();

    public final void setResources(ResourceBag resources) {
        // Only a non-null earlier assignment blocks this; passing null leaves the factory
        // assignable again.
        if (this.resources != null) {
            throw new RuntimeException("Can not assign resources twice for ui factory");
        }
        this.resources = resources;
        onResourcesSet();
    }

    @Override
    public void dispose() {
    }

}
