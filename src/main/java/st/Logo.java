/*
 * Shows the splash images from img/logores one after another on a white background, then moves the
 * game to loading mode. The constructor loads the images and registers them in Res.imgPool, which
 * must already exist. While in logo mode, _timerTicker advances the shown image every 41 ticks.
 * _leaveMode frees the images and their pool entries once the previous mode was logo.
 */
package st;

import com.dralatec.pub.Image;

public class Logo implements com.dralatec.pub.Game{

	private final String[] IMAGE_FILE = {"0.png","0.png"};	//存放启动页图片文件名
	private Image[] imgLogo;		//logo图片
	private final int[] BG_COLOR = {0xffffff,0xffffff,0xffffff};		//背景色
	private int index;	//第几张图
	private final String FOLDER = "img/logores";	//存放这些logo图片的文件夹
	private final int STEP = 2;
	private int count;		//控制切换用
	
	public Logo(){
		_init();
	}
	@Override
	public void _init() {
		if(imgLogo == null && IMAGE_FILE != null){
			imgLogo = new Image[IMAGE_FILE.length];
			for(int i = 0; i < imgLogo.length; i++){
				imgLogo[i] = Image.createImage(FOLDER + "/" + IMAGE_FILE[i]);
				Res.imgPool.add(i,imgLogo[i]);
			}
		}
	}

	@Override
	public void _paint(Graphics g) {
		if(GSPlay.mode == C.MODE_LOGO){
			if(imgLogo == null)	return;
			// Clamping keeps the last image on screen between index passing the end and the mode
			// change taking effect.
			int tmp = Math.min(imgLogo.length-1, index);
			g.setColor(BG_COLOR[tmp]);	//设置背景色
			//填充背景
			g.fillRect(0, 0, 800, 480);

			g.drawImage(imgLogo[tmp], 400.0f, 240.0f, 3);
		}
	}

	@Override
	public void _timerTicker() {
		if(GSPlay.mode == C.MODE_LOGO){
			count++;
			// count must exceed 40, so each image lasts 41 ticks; with two files the switch to
			// loading comes on the 82nd tick.
			if(count > 40){
				index++;
				count = 0;
				if(index > IMAGE_FILE.length-1){
					GSPlay.setMode(C.MODE_LOADING);
				}
				System.out.println("index ==== "+index);
			}
		}
	}

	@Override
	public void _changeMode() {
		if(GSPlay.mode == C.MODE_LOGO){
			if(IMAGE_FILE == null){
				GSPlay.setMode(C.MODE_LOADING);
			}
			System.out.println("Logo._changeMode();");
		}
	}

	@Override
	public void _leaveMode() {
		if(GSPlay.prevmode == C.MODE_LOGO){
			_dispose();
		}
	}

	@Override
	public void _sizeChanged(int w, int h) {
		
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
	public boolean _keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean _keyUp(int keycode) {
		return false;
	}

	@Override
	public void _dispose() {
		if(imgLogo != null){
			for(int i = 0; i < imgLogo.length; i++){
				// Removes the same indexes, 0 to n-1, that _init filled.
				Res.imgPool.remove(i);
				imgLogo[i] = null;
			}imgLogo = null;
		}
		System.out.println("Logo._dispose();");
	}

	@Override
	public void _pause() {
		
	}

	@Override
	public void _resume() {
		
	}
}
