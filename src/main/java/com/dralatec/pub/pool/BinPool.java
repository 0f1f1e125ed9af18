/*
 * Holds Bin objects in a fixed array indexed by id, where add fills an empty slot, remove disposes
 * and empties one, and clear removes every slot. Valid ids are 0 to nums-1; others are logged and
 * ignored.
 */
package com.dralatec.pub.pool;

import com.badlogic.gdx.Gdx;
import com.dralatec.bin.Bin;

/**
 * Bin资源池
 */
public class BinPool {

	public Bin[] List = null;
	
    public BinPool(int nums){
    	List = new Bin[nums];
    }

    public static Bin createBin(String binName){
    	return Bin.getBin(binName);
    }
    public  void add(int id,Bin bin){
    	if (id<0||id>=List.length) {
			Gdx.app.error(getClass().getSimpleName(), "id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
    	// A taken slot keeps its entry; the new Bin is not stored, so this pool never disposes it.
    	if (List[id]!=null) {
    		Gdx.app.error(getClass().getSimpleName(), "id:"+id+" have existed.");
		}else {
			List[id] = bin;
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
