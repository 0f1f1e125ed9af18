/*
 * Stores Music instances from internal music/ files in a fixed array by id; add logs and fills an
 * empty slot, remove disposes the Music and frees its slot, and clear does so for every filled
 * slot.
 */
package com.dralatec.pub.pool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * 音乐池
 */
public class MusicPool {

	public Music[] List = null;
	
    public MusicPool(int nums){
    	List = new Music[nums];
    }

    public static Music createMusic(String musicname){
    	// Loads through Gdx.audio from the internal music folder, so createMusic("bgm.mp3") opens
    	// music/bgm.mp3.
    	return Gdx.audio.newMusic(Gdx.files.internal("music/"+musicname));
    }
    public  void add(int id,Music bin){
    	if (id<0||id>=List.length) {
			Gdx.app.error(getClass().getSimpleName(), "id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
    	if (List[id]!=null) {
    		Gdx.app.error(getClass().getSimpleName(), "id:"+id+" have existed.");
		}else {
			List[id] = bin;
			Gdx.app.log(getClass().getSimpleName(), "add.."+id);
		}
    }
    /**
     * Removing an empty or out-of-range id disposes nothing; only the out-of-range case logs an
     * error.
     */
    public  void remove(int id){
    	if (id<0||id>=List.length) {
			Gdx.app.error(getClass().getSimpleName(), "id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
    	if (List[id]!=null) {
    		List[id].dispose();
    		List[id] = null;
			Gdx.app.log(getClass().getSimpleName(), "remove.."+id);
		}
    }
    
    public  void clear(){
    	for(int i=List.length-1;i>=0;i--){
    		if(List[i] != null){
    			try{
    				remove(i);
    			}catch (Exception e) {
				}
    		}
    	}
    	Gdx.app.log(getClass().getSimpleName(), "clear..");
    }
}
