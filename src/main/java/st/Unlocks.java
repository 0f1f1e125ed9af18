/*
 * Keeps two process-wide lists, one of owned roles and one of owned cards. Each add method appends
 * an entry only when no existing entry reports the same index, so an index appears at most once
 * per list.
 */
package st;

import java.util.ArrayList;

public class Unlocks {
	//当前拥有的角色
	public static ArrayList<Unlock> unlocks = new ArrayList<Unlock>();
	//当前拥有的卡牌
	public static ArrayList<Unlock> cardUnlocks = new ArrayList<Unlock>();
	
	public static void addUnlock(int role){
		int size = unlocks.size();
		boolean isExist = false;
		// A linear scan compares each entry's getIndex with the argument, and a match leaves the
		// list unchanged.
		for(int i=0;i<size;i++){
			Unlock temp = unlocks.get(i);
			if(role == temp.getIndex()){
				isExist = true;
				break;
			}
		}
		if(!isExist){
			Unlock temp = new Unlock(role);
			unlocks.add(temp);
			System.out.println("add Role unlock : "+role);
		}
		
	}
	
	public static void addCardUnlock(int card){
		int size = cardUnlocks.size();
		boolean isExist = false;
		for(int i=0;i<size;i++){
			Unlock temp = cardUnlocks.get(i);
			if(card == temp.getIndex()){
				isExist = true;
				break;
			}
		}
		if(!isExist){
			Unlock temp = new Unlock(card);
			cardUnlocks.add(temp);
			System.out.println("add Card unlock : "+card);
		}
		
	}
}
