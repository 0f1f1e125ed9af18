/*
 * Id-indexed array of Image objects that logs each add and remove and disposes an image when its
 * slot is emptied. A slot filled by an earlier add keeps its image until remove frees it.
 */
package com.dralatec.pub.pool;

import com.badlogic.gdx.Gdx;
import com.dralatec.pub.Image;

/**
 * 图片池
 */
public class ImagePool {

	public Image[] List = null;
	
    public ImagePool(int nums){
    	List = new Image[nums];
    }

    /**
     * Paths are relative to img/, so createImage("a.png") loads "img/a.png".
     */
    public static Image createImage(String filename){
    	return Image.createImage("img/"+filename);
    }
    public  void add(int id,Image bin){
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
    	// Walks from the highest id down to 0, emptying each filled slot through remove.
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
