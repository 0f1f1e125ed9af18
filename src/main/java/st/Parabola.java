package st;

/**
 * A thrown item: moves by its speed once per frame while gravity pulls the speed toward larger y,
 * so a negative speedY first rises on screen and then falls.
 */
public class Parabola {

	/** Pixels per frame added to speedY on each update. */
	private static final float GRAVITY = 0.2f;

	private float x, y;

	private float speedX, speedY;

	public Parabola(int x, int y, float speedX, float speedY) {
		this.x = x;
		this.y = y;
		this.speedX = speedX;
		this.speedY = speedY;
	}

	public void update() {
		x += speedX;
		y += speedY;
		// Speed changes after the move, so the first step uses the starting speed. A speedY of -4
		// stops rising after about 20 updates.
		speedY += GRAVITY;
	}

	public int getX() {
		// The cast truncates toward zero, so -0.5 gives 0.
		return (int) x;
	}

	public int getY() {
		return (int) y;
	}
}
