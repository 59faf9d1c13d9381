package com.quateria.kingssmith.view.states.utils.flight;

import she.jME.simpleGUI.SimpleGUI;
import she.jME.simpleGUI.widgets.GuiImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Small sparks flying across the level along straight segments. Each segment carries one spark
 * that runs from its first point to its second and starts over; the flag tells whether the spark
 * starts at the beginning of its segment (true) or halfway along it (false), so the flights are
 * staggered.
 */
public final class FlightController
{
	/**
	 * Units per second.
	 */
	private static final float SPEED = 120f;

	private List segments;

	public FlightController()
	{
		segments = new ArrayList();
	}

	public void addSegment(float x1, float y1, float x2, float y2, boolean fromStart)
	{
		Segment segment = new Segment();
		segment.x1 = x1;
		segment.y1 = y1;
		segment.x2 = x2;
		segment.y2 = y2;
		segment.length = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
		segment.travelled = fromStart ? 0 : segment.length / 2;
		segment.image = new GuiImage("FlightSpark" + segments.size());
		segment.image.setSize(8, 8);
		segment.image.addTexture("", "/resources/textures/particles/particle4.png");
		segments.add(segment);
		segment.place();
	}

	public void addToScene(SimpleGUI gui)
	{
		for (Object segment : segments) {
			gui.add(((Segment) segment).image);
		}
	}

	public void update(float tpf)
	{
		for (Object o : segments) {
			Segment segment = (Segment) o;
			segment.travelled += SPEED * tpf;
			if (segment.travelled > segment.length) {
				segment.travelled -= segment.length;
			}
			segment.place();
		}
	}

	private static final class Segment
	{
		float x1, y1, x2, y2;
		float length;
		float travelled;
		GuiImage image;

		void place()
		{
			float f = travelled / length;
			image.setPosition(x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 1);
		}
	}
}
