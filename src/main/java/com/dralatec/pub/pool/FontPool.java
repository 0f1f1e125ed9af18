/*
 * Keeps Font objects in a fixed array indexed by id and offers two ways to build one, by font name
 * and size or from a FreeType generator. add only fills empty slots, remove disposes and empties a
 * slot, and clear removes all of them. With nums 4, ids 0 to 3 are accepted, while 4 or -1 are
 * logged and ignored.
 */
package com.dralatec.pub.pool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import st.Font;

/**
 * 字体文件池
 */
public class FontPool {

	public Font[] List = null;
	
    public FontPool(int nums){
    	List = new Font[nums];
    }

    public static Font createFont(String fontname,int type,int fontsize,String fontString){
    	return new Font(fontname, type, fontsize, fontString);
    }
    /**
     * 根据字体 生成字体
     * @param fontString 字体文字集合
     */
    public static Font createFont(FreeTypeFontGenerator freetypeGenerator,int fontsize,String fontString){
    	return new Font(freetypeGenerator, fontsize, fontString);
    }
    public  void add(int id,Font bin){
    	if (id<0||id>=List.length) {
			Gdx.app.error(getClass().getSimpleName(), "id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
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
    			// Exceptions from one Font's dispose are swallowed so the loop still empties the
    			// remaining slots.
    			try{
    				remove(i);
    			}catch (Exception e) {
				}
    		}
    	}
    	Gdx.app.log(getClass().getSimpleName(), "clear..");
    }
}
