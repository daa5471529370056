/*
 * Hashes a string with MD5 after appending a fixed salt and returns the digest as lowercase hex.
 * toHexByte turns each signed byte into two hex digits.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class Md5Utils {
    private static final String[] hexDigits = {"0", "1", "2", "3", "4",

    "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    // 将返回的int型数转换成16进制

    private static String toHexByte(byte b) {

    int n = b;

    // Java bytes are signed, so adding 256 maps -1 to 255. That gives d1 15 and d2 15, which is
    // "ff".
    if (n < 0)
        n += 256;

    int d1 = n / 16;

    int d2 = n % 16;

    return hexDigits[d1] + hexDigits[d2];

    }

    private static String salt="YOUR_MD5_SALT";

    // 将处理过的字节数组转换成相应的16进制，字符，然后返回

    public static String md5(String str){
        String reStr="";
        try{
            // getBytes() uses the platform default charset. The 16-byte MD5 digest gives a
            // 32-character result.
            byte[] digest=MessageDigest.getInstance("MD5").digest((str+salt).getBytes());
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < digest.length; i++) {
                sb.append(toHexByte(digest[i]));
            }

            reStr=sb.toString();

        }catch(Exception e)
        {
            // On any exception the stack trace is printed and the empty string set at the start is
            // returned.
            e.printStackTrace();
        }

        return reStr;
    }

    private static final Map<Integer, Character> base64Lookup = new HashMap<Integer, Character>();
    static {
    for (int i = 0; i < "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".length(); i++) {
    char c = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i);
    base64Lookup.put(new Integer(i), new Character(c));
    }
    }
}
