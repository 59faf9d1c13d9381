/*
 * Readable and settable 2D position that the movers write their computed x and y into.
 */
package she.utils.scriptEvents.plugins.position;

public interface Position2D {
	void setX(float x);
	void setY(float y);
	float getX();
	float getY();
}
