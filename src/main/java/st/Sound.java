/*
 * Static audio manager for a libGDX game: effects and voice clips are loaded once into two Sound
 * arrays, while background music is one Music instance created per track. Integer id constants
 * index the file-name tables and so the loaded arrays. Separate switches gate effects, voices and
 * music, and the effect and music volumes are kept equal. initSound and initSoundReplace must run
 * before any effect or voice call, because those methods read the arrays without a null check.
 */
package st;

import com.badlogic.gdx.audio.Music;
import com.dralatec.pub.pool.MusicPool;
import com.dralatec.pub.pool.SoundPool;

public class Sound {

	public static final int SND_MUSIC_TITLE	 	= 0;
	public static final int SND_MUSIC_SELECT 	= 1;
	public static final int SND_MUSIC_STAGE 	= 2;
	public static final int SND_MUSIC_WIN	 	= 3;
	public static final int SND_MUSIC_LOSE	 	= 4;
	public static final int SND_MUSIC_BOX	 	= 5;
	public static final int SND_MUSIC_GAME_BGM	= 6;
	public static final String[] MUSIC_FILE = {
	"title.ogg",
	"select.ogg",
	"stage.ogg",
	"win.ogg",
	"lose.ogg",
	"box.ogg",
	"gamebgm.ogg",
};

	/**
	 * Effect ids are positions in SOUND_FILE and so in the array filled by initSound, which means
	 * both lists must keep the same order.
	 */
	public static final int SND_SOUND_PRESS 	= 0;
	public static final int SND_SOUND_TIP		= 1;
	public static final int SND_SOUND_FALLDOWN	= 2;
	public static final int SND_SOUND_PUTCARD	= 3;
	public static final int SND_SOUND_BOMB		= 4;
	public static final int SND_SOUND_SPRING	= 5;
	public static final int SND_SOUND_TRAIN		= 6;
	public static final int SND_SOUND_PLANE		= 7;
	public static final int SND_SOUND_DOUBLE	= 8;
	public static final int SND_SOUND_BONUS	    = 9;
	public static final int SND_SOUND_CHOOSE	= 10;
	public static final int SND_SOUND_SHUFFLE	= 11;
	public static final int SND_SOUND_B_0SCORE	= 12;
	public static final int SND_SOUND_B_1SCORE	= 13;
	public static final int SND_SOUND_B_2SCORE	= 14;
	public static final int SND_SOUND_B_3SCORE	= 15;
	public static final int SND_SOUND_G_0SCORE	= 16;
	public static final int SND_SOUND_G_1SCORE	= 17;
	public static final int SND_SOUND_G_2SCORE	= 18;
	public static final int SND_SOUND_G_3SCORE	= 19;
	public static final int SND_SOUND_MY_PASS	= 20;
	public static final int SND_SOUND_COIN_OUT	= 21;
	public static final int SND_SOUND_COIN_GET	= 22;
	public static final int SND_SOUND_GLASS     = 23;
	public static final String[] SOUND_FILE = {
	"press.ogg",
	"tip.ogg",
	"falldown.ogg",
	"putcard.ogg",
	"bomb.ogg",
	"Spring.ogg",
	"train.ogg",
	"plane.ogg",
	"double.ogg",
	"bonus.ogg",
	"choose.ogg",
	"Shuffle.ogg",
	"b_0Score.ogg",
	"b_1Score.ogg",
	"b_2Score.ogg",
	"b_3Score.ogg",
	"g_0Score.ogg",
	"g_1Score.ogg",
	"g_2Score.ogg",
	"g_3Score.ogg",
	"mypass.ogg",
	"coin_out.ogg",
	"coin_get.ogg",
	"glass.ogg",
};

	/**
	 * Voice ids index the combined voice array, with the 7 UI files first, at 0 to 6. Character
	 * ids begin at 7, one per group of five files, so win starts at 7, touch at 12, lose at 17,
	 * hurry at 22 and pass at 27.
	 */
	public static final int SND_SOUND_DUB_UI_Start		= 0;
	public static final int SND_SOUND_DUB_UI_Card1		= 1;
	public static final int SND_SOUND_DUB_UI_Card2		= 2;
	public static final int SND_SOUND_DUB_UI_Card3		= 3;
	public static final int SND_SOUND_DUB_UI_Card4		= 4;
	public static final int SND_SOUND_DUB_UI_Card5		= 5;
	public static final int SND_SOUND_DUB_UI_Card6		= 6;
	public static final int SND_SOUND_DUB_CHAR_win1		= 7;
	public static final int SND_SOUND_DUB_CHAR_touch1	= 12;
	public static final int SND_SOUND_DUB_CHAR_lose1	= 17;
	public static final int SND_SOUND_DUB_CHAR_hurry1	= 22;
	public static final int SND_SOUND_DUB_CHAR_pass1	= 27;
	public static final String[] SOUND_REPLACE_FILE = {
	"DUB_UI_Start.ogg",
	"DUB_UI_Card1.ogg",
	"DUB_UI_Card2.ogg",
	"DUB_UI_Card3.ogg",
	"DUB_UI_Card4.ogg",
	"DUB_UI_Card5.ogg",
	"DUB_UI_Card6.ogg",
};

	/**
	 * Five files per kind, in the order win, touch, lose, hurry, pass; a group of another size
	 * would shift every later start id above.
	 */
	public static final String[] SOUND_REPLACE_FILE_0 = {
	"DUB_CHAR_win3.ogg",
	"DUB_CHAR_win5.ogg",
	"DUB_CHAR_win7.ogg",
	"DUB_CHAR_win8.ogg",
	"DUB_CHAR_win9.ogg",
	"DUB_CHAR_touch1.ogg",
	"DUB_CHAR_touch2.ogg",
	"DUB_CHAR_touch3.ogg",
	"DUB_CHAR_touch5.ogg",
	"DUB_CHAR_touch7.ogg",
	"DUB_CHAR_lose1.ogg",
	"DUB_CHAR_lose4.ogg",
	"DUB_CHAR_lose6.ogg",
	"DUB_CHAR_lose8.ogg",
	"DUB_CHAR_lose9.ogg",
	"DUB_CHAR_hurry1.ogg",
	"DUB_CHAR_hurry3.ogg",
	"DUB_CHAR_hurry4.ogg",
	"DUB_CHAR_hurry5.ogg",
	"DUB_CHAR_hurry10.ogg",
	"DUB_CHAR_pass2.ogg"  ,
	"DUB_CHAR_pass3.ogg"  ,
	"DUB_CHAR_pass7.ogg"  ,
	"DUB_CHAR_pass8.ogg"  ,
	"DUB_CHAR_pass10.ogg"  ,
};
	/**
	 * Both arrays stay null until their init method runs.
	 */
	private static com.badlogic.gdx.audio.Sound[] sound ;
    private static com.badlogic.gdx.audio.Sound[] soundReplace ;
	public static void initSound() {
		sound =  new com.badlogic.gdx.audio.Sound[SOUND_FILE.length];
		for(int i = 0; i < sound.length; i++) {
			sound[i] = SoundPool.createSound(SOUND_FILE[i]);
		}
	}
    public static void initSoundReplace() {
		// UI voices first, then the character voices
		soundReplace =  new com.badlogic.gdx.audio.Sound[SOUND_REPLACE_FILE.length + SOUND_REPLACE_FILE_0.length];
		for(int i = 0; i < soundReplace.length; i++) {
			// Indexes past the UI list are offset into the character list; for example, id 12
			// loads SOUND_REPLACE_FILE_0[12 - 7], the touch1 file.
			soundReplace[i] = SoundPool.createSound(i < SOUND_REPLACE_FILE.length ? SOUND_REPLACE_FILE[i] 
			                                        				: SOUND_REPLACE_FILE_0[i - SOUND_REPLACE_FILE.length]);
		}
	}
    /**
     * Volume in 0..1 passed to every effect and voice play or loop; the volume setters keep it
     * equal to musicVolume.
     */
    private static float soundVolume = 1f;
	private static boolean soundOn = true;
    private static boolean personVoiceOn =true;
   
	public static boolean personVoiceOn(){
		return personVoiceOn;
	}
	public static void setPersonVoiceOn(int sndId) {
		personVoiceOn = true;
	}
	public static void setPersonVoiceOff(){
		// Voices are stopped before the flag is cleared because stopSoundReplace returns at once
		// when personVoiceOn is false.
		stopSoundReplace();
		personVoiceOn = false;
	}

	public static boolean soundOn(){
		return soundOn;
	}
	public static void setSoundOn(int sndId) {
		soundOn = true;
		playSound(sndId);
	}
	public static void setSoundOff(){
		// Order matters: stopSound is a no-op once soundOn is false.
		stopSound();
		soundOn = false;
	}
	
	 public static void playSound(int sndId) {
		 if(!soundOn) return;
		// Ids outside 0..length-1 are ignored without error.
		if(sndId >= 0 && sndId <= sound.length - 1) { 
				sound[sndId].play(soundVolume); 
			}
		}
	public static void playSoundReplace(int sndId) {
		if(!personVoiceOn) return;
		if(sndId >= 0 && sndId <= soundReplace.length - 1) {
			 // All voices are stopped first, so a new voice never overlaps one started earlier.
			 stopSoundReplace();
			 soundReplace[sndId].play(soundVolume);
			}
	}
	public static void loopSound(int sndId) {
		if(!soundOn) return;
		if(sndId >= 0 && sndId <= sound.length - 1) {
			sound[sndId].loop(soundVolume); 
		}
	}
	public static void loopSoundReplace(int sndId) {
		if(!personVoiceOn) return;
		if(sndId >= 0 && sndId <= soundReplace.length - 1) {
			 stopSoundReplace();
			 soundReplace[sndId].loop(soundVolume);
			}
	}
	public static void stopSound(int sndId) {
		if(!soundOn) return;
		if(sndId >= 0 && sndId <= sound.length - 1) {
			sound[sndId].stop(); 
		}
	}
	public static void stopSoundReplace(int sndId) {
		if(!personVoiceOn) return;
		if(sndId >= 0 && sndId <= soundReplace.length - 1) { 
			soundReplace[sndId].stop(); 
		}
	}

	
	
	public static void stopSound() {
		if(!soundOn) return;
		for(int i = 0; i < sound.length; i++) sound[i].stop();
	}
	public static void stopSoundReplace() {
		if(!personVoiceOn) return;
		for(int i = 0; i < soundReplace.length; i++) soundReplace[i].stop();
	
	}
	/**
	 * Steps the volume by deta and truncates it to one decimal. For example, 0.5 + 0.25 = 0.75,
	 * times 10 is 7.5, cast to 7, giving 0.7. A result of -0.25 becomes -0.2, is clamped to 0, and
	 * stops all effects. The effect volume copies the rounded music volume, and the loaded track
	 * is updated.
	 */
	public static void alterVolume(float deta){
		
        soundVolume += deta;
        musicVolume += deta;
        musicVolume =(int)(musicVolume*10)/10.0f;
        soundVolume = musicVolume;
		if(soundVolume < 0) {
			soundVolume = 0;
			stopSound();
		} else if (soundVolume > 1) soundVolume = 1;
		
		if(musicVolume < 0) {
			musicVolume = 0;
		} else if (musicVolume > 1) musicVolume = 1;
        setMusicVolume(musicVolume);
	}
	/**
	 * Clamps to 0..1 without rounding, so 1.5 becomes 1. Effects already playing keep their level;
	 * only the loaded track changes.
	 */
	public static void setVolume(float soundV) {
		if(soundV < 0) {
			soundV = 0;
		} else if (soundV > 1) soundV = 1;
		soundVolume = soundV;
		musicVolume = soundV;
		setMusicVolume(musicVolume);
	}
	public static float getMusicVolume() {
		return musicVolume;
	}
	 
	public static float getSoundVolume() {
		return soundVolume;
	}
	private static float musicVolume = 1f;
	private static boolean musicOn = true;

	public static boolean musicOn(){
		return musicOn;
	}

	public static void setMusicOff(){
		// stopMusic is skipped once musicOn is false, so it must run before the flag changes.
		stopMusic();
		musicOn = false;
	}

	public static void setMusicOn(int musicId, boolean loop) {
		musicOn = true;
		playMusic(musicId, loop);
	}
	private static Music music;
	/**
	 * Id of the track held in music, or -1 when none is loaded.
	 */
	private static int musicLoopingID = -1;
	public static void playMusic(int musicId, boolean loop) {
		if(!musicOn) return;
		if(musicId >= 0 && musicId <= MUSIC_FILE.length - 1
				&& (music == null || !music.isPlaying() || musicId != musicLoopingID)) {
			// The old Music is stopped and disposed first, so only one track is held at once.
			stopMusic(	);
			music = MusicPool.createMusic(MUSIC_FILE[musicId]);
			music.setVolume(musicVolume);
			music.setLooping(loop);
			music.play();
			musicLoopingID = musicId;
		}
	}

	public static void stopMusic() {
		if(!musicOn) return;
		if(music != null) { music.stop(); music.dispose(); music = null; }
		musicLoopingID = -1;
	}

	public static void pauseMusic() {
		if(!musicOn) return;
		if(music != null) music.pause();
	}

	/**
	 * Only the loaded track is affected; later tracks take musicVolume in playMusic.
	 */
	public static void setMusicVolume(float sV) {
		if(music != null) music.setVolume(sV);
	}
	
	
	public static void hideNotify(){
	}

	public static void showNotify(){
	}

	private static boolean isHideNotify;
	private static int hideNotifyID;
	
}
