// Stand-in for the engine runtime's language helpers: runtime errors and string slicing.
package com.RalleZo.ComixEscapeIII;

class bb_std_lang
{
	public static int error(String t_err)
	{
		throw new RuntimeException(t_err);
	}
	// Negative indices count from the end, out-of-range ones clamp, and from >= to gives "".
	public static String slice(String t_str,int t_from,int t_to)
	{
		int t_len=t_str.length();
		t_from=Math.min(Math.max(t_from<0 ? t_from+t_len : t_from,0),t_len);
		t_to=Math.min(Math.max(t_to<0 ? t_to+t_len : t_to,0),t_len);
		if(t_from>=t_to){
			return "";
		}
		return t_str.substring(t_from,t_to);
	}
}
