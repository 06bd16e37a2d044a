/*
 * Component holding an unordered list of tasks, each updated with a delta until it sets its
 * protected done flag.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.badlogic.gdx.utils.Array;

public class Tasks extends Component {
	public Array<Task> tasks = new Array<Task>(false, 2);
	
	public void addTask(Task task) {
		tasks.add(task);
	}
	
	public static class Task {
		protected boolean done = false;
		
		/**
		 * The base version does nothing; subclasses override it and set done.
		 */
		public void update(float delta) {}
		
		public final boolean isDone() {
			return done;
		}
	}
}
