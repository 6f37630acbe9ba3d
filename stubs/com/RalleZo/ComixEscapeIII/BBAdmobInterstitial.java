// Stand-in for the ad SDK's interstitial wrapper: no ad is fetched; showing one prints a line on
// standard output.
package com.RalleZo.ComixEscapeIII;

class BBAdmobInterstitial
{
	String m_AdUnitId;
	public static BBAdmobInterstitial GetAdmobInterstitial(String t_adUnitId)
	{
		BBAdmobInterstitial t_ad=new BBAdmobInterstitial();
		t_ad.m_AdUnitId=t_adUnitId;
		return t_ad;
	}
	public void ShowAdViewInterstitial()
	{
		System.out.println("interstitial ad shown ("+this.m_AdUnitId+")");
	}
}
