/*
 * Stores Sound effects from internal sound/ files in a fixed array by id. add fills and logs an
 * empty slot, remove disposes the Sound and frees the slot, and clear does this for each filled
 * slot from the highest id down.
 */
package com.dralatec.pub.pool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/**
 * 音效池
 */
public class SoundPool {

	public Sound[] List = null;
	
    public SoundPool(int nums){
    	List = new Sound[nums];
    }

    public static Sound createSound(String soundname){
    	// createSound("hit.wav") reads sound/hit.wav through Gdx.audio.
    	soundname = "sound/"+soundname;
    	return Gdx.audio.newSound(Gdx.files.internal(soundname));
    }
    public  void add(int id,Sound bin){
    	if (id<0||id>=List.length) {
			Gdx.app.error(getClass().getSimpleName(), "id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
    	// An existing Sound at this id stays; the new one is neither stored nor disposed here.
    	if (List[id]!=null) {
    		Gdx.app.error(getClass().getSimpleName(), "id:"+id+" have existed.");
		}else {
			List[id] = bin;
			Gdx.app.log(getClass().getSimpleName(), "add.."+id);
		}
    }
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
