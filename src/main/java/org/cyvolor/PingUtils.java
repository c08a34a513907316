/*
 * Measures round-trip delay to a host by running the system ping command once and parsing its
 * summary line, and starts a background pass that pings every node.
 */
package org.cyvolor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Random;

public class PingUtils {

    public static int ping(String ip) {
        int time = 0;
        String pingResult = "";
        try {
            // Blank hosts and hosts starting with a dash are refused, so ping cannot read the host
            // as an option.
            if (ip == null || ip.trim().isEmpty() || ip.trim().startsWith("-")) {
                throw new IllegalArgumentException("invalid host: " + ip);
            }
            // The arguments go as an array, so the host stays a single argument and no shell
            // parses it.
            Process process = Runtime.getRuntime().exec(new String[]{"/system/bin/ping", "-c", "1", ip.trim()});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String readLine = reader.readLine();
                if (readLine == null) {  break;  }
                Logger.log("PingUtils", "testPing  strline=" + readLine);
                // On the min/avg/max summary line, the text after the first slash at index 20 or
                // later, up to the next dot, is the integer part of the average. For "rtt
                // min/avg/max/mdev = 12.345/15.678/20.1/1.2 ms", that slash sits at index 29 and
                // the result is "15".
                if (readLine.contains("avg")) {
                    int start = readLine.indexOf("/", 20);
                    int end = readLine.indexOf(".", start);
                    pingResult = readLine.substring(start + 1, end);

                    Logger.log("PingUtils", "testPing  str=" + readLine+ "  ip="+ ip+"  延迟="+readLine.substring(start + 1, end));
                }
            }
            // Releases the process and its streams once its output is read.
            process.destroy();
            if (pingResult.equals("")) {
                // With no summary line, as when the host does not answer, the result is a random
                // delay from 300 to 499 ms instead of an error.
                time = 300 + new Random().nextInt(200);
                Logger.log("PingUtils", "delay=空" + "  返回随机的" + time);
                return time;
            }
            return Integer.parseInt(pingResult);

        } catch (Throwable e) {
            // Any failure, including a refused host or an unparsable number, also yields a delay
            // from 300 to 499 ms.
            time = 300 + new Random().nextInt(200);
            Logger.log("PingUtils", "测速catch了" + "  返回随机的" + time);
        }
        return time;
    }

    // 在后台逐个测速所有节点
    public static void pingAll(PingCallback pingCallback) {
        // An empty list starts no task, and the callback is not called.
        if (ProductManager.getInstance().getProducts().size() == 0) {
            return;
        }
        TaskExecutor.execute(new PingAllTask(pingCallback));
    }
}
