/*
 * Coin sprite that hops under gravity and loses speed on each floor bounce, then flies straight to
 * a target and ends once within 3 pixels of it. Callers call update each frame and paint until
 * isEnd returns true.
 */
package st;

import com.dralatec.bin.B;

public class Gold {
	private float x, y, speedX, speedY;
	private static final float GRAVITY = 0.2f;
	private static final float KEEP = 0.6f;
	private int floor;

	private int aimX, aimY;
	private int status;// 0/1为跳跃阶段，2为飞向目标阶段，3为结束状态
	private int frame;

	public Gold(int x, int y, int floor, int aimX, int aimY, float speedX, float speedY) {
		init(x, y, floor, aimX, aimY, speedX, speedY);
	}

	public Gold() {

	}

	public void init(float x, float y, int floor, int aimX, int aimY, float speedX, float speedY) {
		this.x = x;
		this.y = y;
		this.floor = floor;
		this.aimX = aimX;
		this.aimY = aimY;
		this.speedX = speedX;
		this.speedY = speedY;
		status = 0;
	}

	public void paint(Graphics g) {
		if (!isEnd()) {
			// Frame cycles from 0 to 24, so each of images 52 to 56 shows for five updates.
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(frame / 5 + 52), x, y, 3);
		}
	}

	public boolean isEnd() {
		return status >= 3;
	}

	public void update() {
		frame++;
		frame %= 25;
		switch (status) {
		case 0:
		case 1:
			x += speedX;
			speedY += GRAVITY;
			y += speedY;
			if (y >= floor) {
				y = floor;
				speedY *= -KEEP;
				status = 1;
				// Once a bounce leaves less than 3 of speed, the coin heads for the aim point and
				// covers the gap in about 20 updates. For example, landing at speed 4 leaves 2.4,
				// so the flight starts.
				if (Math.abs(speedY) < 3f) {
					status = 2;
					int step = 20;
					speedX = (aimX - x) / step;
					speedY = (aimY - y) / step;
				}
			}

			break;
		case 2:

			x += speedX;
			y += speedY;
			if (Math.abs(aimX - x) < 3f && Math.abs(aimY - y) < 3f) {
				status = 3;
			}

			break;

		}
	}
}
