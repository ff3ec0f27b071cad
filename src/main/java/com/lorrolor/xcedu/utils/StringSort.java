/*
 * Builds a request signature: it joins four HttpInfomVo fields, sorts their characters in
 * ascending order, hashes the result with Md5.getMD5String and upper-cases the hash.
 */
package com.lorrolor.xcedu.utils;

import com.lorrolor.xcedu.vo.HttpInfomVo;

public class StringSort {

    /**
     * 对请求信息排序后取 md5（大写）
     * @param httpInfomVo
     * @return
     */
    public String getOrderMd5Data(HttpInfomVo httpInfomVo) {
        String content = sort(httpInfomVo.getTimeStamp() + httpInfomVo.getNonce() + httpInfomVo.getStaffid() + httpInfomVo.getToken());
        String md5_ = Md5.getMD5String(content);
        String new_md5_ = md5_.toUpperCase();

        return new_md5_;
    }

    /**
     * 按字符升序排序字符串
     * @param sortNum
     * @return
     */
    public static String sort(String sortNum){
        // Exchange sort by char code, which takes O(n²) steps: each s[i] is swapped with any
        // earlier larger char, so digits end up before uppercase and uppercase before lowercase.
        // For example, "cab" becomes "acb" at i=1 and "abc" at i=2.
        char []s=sortNum.toCharArray();
        for(int i=0;i<s.length;i++){
            for(int j=0;j<i;j++){
                if(s[i]<s[j]){
                    char temp=s[i];
                    s[i]=s[j];
                    s[j]=temp;
                }
            }
        }
        sortNum=String.valueOf(s);
        return sortNum;
    }

}
