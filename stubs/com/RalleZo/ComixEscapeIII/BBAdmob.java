// Stand-in for the ad SDK's banner wrapper: no ad is fetched; showing one prints a line on standard output.
package com.RalleZo.ComixEscapeIII;

class BBAdmob
{
	public static BBAdmob GetAdmob()
	{
		return new BBAdmob();
	}
	public void ShowAdView(int t_style,int t_layout)
	{
		System.out.println("banner ad shown (style "+t_style+", layout "+t_layout+")");
	}
}
