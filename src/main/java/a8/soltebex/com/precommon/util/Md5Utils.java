/*
 * Computes the MD5 digest of a string and returns it as 32 uppercase hex characters. Returns null
 * if hashing fails.
 */
package a8.soltebex.com.precommon.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.security.MessageDigest;

public class Md5Utils {
	
	public static String md5Hex(String s ) {
		
		  char md5String[] = {  
		  '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'  
		  };  
		  try {  
		   // Uses the platform default charset to turn the text into bytes.
		   byte[] strTemp = s.getBytes();  
		   //使用MD5创建MessageDigest对象  
		   MessageDigest mdTemp = MessageDigest.getInstance("MD5");  
		   mdTemp.update(strTemp);  
		   byte[] md = mdTemp.digest();  
		   int j = md.length;  
		   char str[] = new char[j * 2];  
		   int k = 0;  
		   for (int i = 0; i < j; i++) {  
		   byte byte0 = md[i];  
		   // Writes the high nibble, then the low one, so byte 0xAB becomes 'A' then 'B'. The &
		   // 0xf mask removes the sign-extended bits.
		   str[k++] = md5String[byte0 >>> 4 & 0xf];  
		   str[k++] = md5String[byte0 & 0xf];  
		   }  
		   return new String(str);  
		  } catch (Exception e) {  
		   ThrowableExtension.printStackTrace(e);  
		   return null;
		  }  
	}
	 
}
