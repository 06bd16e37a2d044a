/*
 * Advances each entity's Tasks by the world delta. A task is removed through the iterator only
 * when it is already done at the start of a tick. A task that finishes during update is therefore
 * removed on the following tick.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.talvovex.heavyweapon.component.Tasks;
import com.talvovex.heavyweapon.component.Tasks.Task;

import java.util.Iterator;

public class TweenSystem extends EntityProcessingSystem {
  @Mapper
  private ComponentMapper<Tasks> tweenMapper;

  public TweenSystem() {
    super(Aspect.getAspectForAll(Tasks.class));
  }

  @Override
  protected void process(Entity e) {
    float delta = world.getDelta();
    Tasks tw = tweenMapper.get(e);

    if (tw.tasks.size > 0) {
      for (Iterator<Task> it = tw.tasks.iterator(); it.hasNext();) {
        Task t = it.next();
        if (! t.isDone()) {
          t.update(delta);
        } else {
          it.remove();
        }
      }
      return;
    }

  }
}
