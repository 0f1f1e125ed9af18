/*
 * Drives the loading screen. _paint animates a five-slice word strip and a row of dots from a
 * frame counter. _changeMode starts a background thread that calls gsPlay._loading for steps 0 to
 * 9, sleeping 100 ms between steps, then switches to play mode. Painting and loading therefore run
 * on different threads, and only the mode value ties them together.
 */
package st;

import com.dralatec.bin.B;
import com.dralatec.bin.BLoad;
import com.dralatec.pub.Image;

public class Load implements com.dralatec.pub.Game{

	private GSPlay gsPlay;
	private int count;
	public Load(GSPlay gsPlay){
		this.gsPlay = gsPlay;
		gsPlay.loadFont();
	}
	
	@Override
	public void _paint(Graphics g) {
		if(GSPlay.mode == C.MODE_LOADING){
			g.setColor(0xffffff);
			g.fillRect(0, 0, 800, 480);
			Image image = Res.getBin(B.ID_UIBG).loadRawTemp(0);
			g.drawImage(image, 400.0f, 0.0f, 17);

			image = Res.getBin(B.ID_LOAD).loadRawTemp(BLoad.LOAD_ROLE_PNG);
			g.drawImage(image, 280.0f, 240.0f, 3);

			image = Res.getBin(B.ID_LOAD).loadRawTemp(BLoad.LOAD_WORD_PNG);
			int x = 0;
			int y = 0;
			int w = 0;
			int h = image.getHeight();
			// Slices are 46, 35, 35, 35 and 46 pixels wide, so they start at strip offsets 0, 46,
			// 81, 116 and 151; the slice whose index equals count/10 is drawn 3 pixels higher.
			for(int i = 0; i < 5; i++){
				w = 35;
				if(i == 0 || i == 4){
					w += 11;
				}
				
				y = 475;
				if(i == count/10){
					y -= 3;
				}
				g.drawPartImage(image, 504+x, y, x, 0, w, h, 36);
				x += w;
			}

			image = Res.getBin(B.ID_LOAD).loadRawTemp(BLoad.LOAD_DOT_PNG);
			// count/10 also sets the number of dots: at count 23, slice 2 is raised and two dots
			// are drawn, at x 680 and 694.
			for(int i = 0; i < count/10; i++){
				x = 680;
				g.drawImage(image, x + i*14, 454.0f, 36);
			}
			count++;
			// Wrapping at 50 keeps count/10 within 0 to 4, one value per slice.
			count %= 50;
			
		}
	}

	@Override
	public void _init() {
		
	}

	
	private class LoadThread implements Runnable{
		
		private int step;
		
		@Override
		public void run() {
			while(step < 10){
				gsPlay._loading(step);
				try {
					// An interrupt only prints the trace; the step still advances, so the loop
					// always finishes.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				step++;
			}
			GSPlay.setMode(C.MODE_PLAY);
		}
	}

	@Override
	public void _sizeChanged(int w, int h) {
		
	}

	@Override
	public void _timerTicker() {
		
	}

	@Override
	public boolean _touchDown(int x, int y) {
		return false;
	}

	@Override
	public boolean _touchDragged(int x, int y) {
		return false;
	}

	@Override
	public boolean _touchUp(int x, int y) {
		return false;
	}

	

	@Override
	public void _changeMode() {
		if(GSPlay.mode == C.MODE_LOADING){
			System.out.println("Load._changeMode();");
			Runnable r = new LoadThread();
			new Thread(r).start();
		}
	}

	@Override
	public void _leaveMode() {
		
	}

	@Override
	public boolean _keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean _keyUp(int keycode) {
		return false;
	}

	@Override
	public void _dispose() {
		
	}

	@Override
	public void _pause() {
		
	}

	@Override
	public void _resume() {
		
	}
}
