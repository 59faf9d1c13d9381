package com.quateria.kingssmith.view.states.utils.notice;

import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.states.utils.message.EndedListener;

import she.jME.simpleGUI.SimpleGUI;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.TextLabel;

/**
 * Large message shown over the level when it ends. Once started it grows in, stays for a while,
 * is hidden again and tells its EndedListener.
 */
public final class LevelEndedNotice
{
	/**
	 * Seconds the message takes to grow to full size.
	 */
	private static final float GROW_TIME = 0.5f;
	/**
	 * Seconds from start until the message ends.
	 */
	private static final float SHOW_TIME = 3f;

	private Container container;
	private TextLabel label;
	private EndedListener endListener;
	private boolean running = false;
	private float time;

	public LevelEndedNotice(String text)
	{
		container = new Container("LevelEndedNotice");
		label = new TextLabel("LevelEndedNoticeLabel");
		container.addChild(label, 1);
		label.setFont(new FinalFont());
		label.setWidth(40);
		label.setHeight(40);
		label.setFontSize(20);
		label.setText(text);
		container.setPosition(0, 0, 50);
	}

	/**
	 * Adds the message to the gui, hidden until start.
	 */
	public void show(SimpleGUI gui)
	{
		gui.add(container);
		container.setVisible(false);
	}

	public void setEndListener(EndedListener listener)
	{
		this.endListener = listener;
	}

	public void start()
	{
		time = 0;
		running = true;
		container.getNode().setLocalScale(0.01f);
		container.setVisible(true);
	}

	/**
	 * Does nothing until start.
	 */
	public void update(float tpf)
	{
		if (!running) {
			return;
		}
		time += tpf;
		container.getNode().setLocalScale(Math.max(0.01f, Math.min(1f, time / GROW_TIME)));
		if (time >= SHOW_TIME) {
			running = false;
			container.setVisible(false);
			endListener.onEnded();
		}
	}
}
