/*
 * In-memory map from URL to OgpData. setCache keys by data.getUrl(), so a later entry for the same
 * URL replaces the earlier one, and getCache returns null on a miss.
 */
package jp.co.lanvonor.fincapp.domain.model.ogp;

import java.util.HashMap;

public class OgpDataCache {

    HashMap cacheHashMap;

    public OgpDataCache(){
        cacheHashMap = new HashMap();
    }

    public OgpData getCache(String url){
        return (OgpData) cacheHashMap.get(url);
    }

    public void setCache(OgpData data){
        cacheHashMap.put(data.getUrl(), data);
    }
}
