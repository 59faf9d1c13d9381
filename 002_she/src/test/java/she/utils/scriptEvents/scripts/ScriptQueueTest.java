/*
 * Drives a ScriptQueue frame by frame and checks, through a shared log of callback labels, when
 * the timers and commands in it finish and when the queue itself reports done.
 */
package she.utils.scriptEvents.scripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public class ScriptQueueTest {

	private final List<String> log = new ArrayList<String>();

	/**
	 * Returns a callback that appends its label to the log, so the order of completions can be
	 * compared as one string.
	 */
	private Callback record(final String what) {
		return new Callback() {
			public void call() {
				log.add(what);
			}
		};
	}

	@Test
	public void timerFiresOnceItsDurationHasRunOutAndTheQueueMovesOn() {
		ScriptQueue queue = new ScriptQueue();
		queue.addCallback(record("queue done"));
		DelayTimer first = new DelayTimer(1f);
		first.setOneShot(true);
		first.addCallback(record("first"));
		DelayTimer second = new DelayTimer(0.5f);
		second.setOneShot(true);
		second.addCallback(record("second"));
		queue.addEvent("first", first, true);
		queue.addEvent("second", second, true);

		// The first timer lasts 1: after 0.6 nothing has fired, and after 1.2 it has fired and,
		// being one-shot, deactivated itself.
		queue.update(0.6f);
		assertEquals(0, log.size());
		queue.update(0.6f);
		assertEquals("[first]", log.toString());
		assertFalse(first.isActive());

		// the second timer starts with the next update and counts from zero
		queue.update(0.4f);
		assertEquals("[first]", log.toString());
		// The second timer only now reaches 0.6 of its 0.5, so it fires, and the test expects the
		// queue's own callback right after it.
		queue.update(0.2f);
		assertEquals("[first, second, queue done]", log.toString());
	}

	@Test
	public void commandsAtTheHeadRunAtOnceAndOnlyOnce() {
		ScriptQueue queue = new ScriptQueue();
		queue.addEvent("command", new ScriptEvent() {
			protected void execute() {
				log.add("command");
			}
		}, true);
		DelayTimer timer = new DelayTimer(1f);
		timer.addCallback(record("timer"));
		queue.addEvent("timer", timer, true);

		// the command runs and the timer behind it is updated in the same frame
		queue.update(0.5f);
		assertEquals("[command]", log.toString());
		queue.update(0.4f);
		assertEquals("[command]", log.toString());
		queue.update(0.2f);
		assertEquals("[command, timer]", log.toString());
	}
}
