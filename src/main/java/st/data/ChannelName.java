package st.data;

/**
 * Selects per-carrier prices and packages. THREE covers all three networks.
 */
public enum ChannelName { 
	THREE,//三网
	CMCC,
	UNICOM,//联通
	TELECOM//电信
}
