/*
 * Runs shell commands: RootCommand feeds one command to an su shell and returns its exit status,
 * while setPermission starts a chmod 777 on a path without waiting for it.
 */
package com.pribezo.meteordog.api.versonUtils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;

public class SystemManager {
    /* 以root權限執行cmd指令 */
    public static int RootCommand(String command) {
        Process process = null;
        DataOutputStream os = null;
        int i = -1;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");
            // The exit line ends the su shell so waitFor can return; -1 is returned if any step
            // throws.
            os.writeBytes("exit\n");
            os.flush();
            i = process.waitFor();
            Log.d("SystemManager", "i:" + i);
        } catch (Exception e) {
            Log.d("SystemManager", e.getMessage());
            return -1;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                process.destroy();
            } catch (Exception e) {
            }
        }
        return i;
    }

    public static void setPermission(String filepath) {
        String command = "chmod 777 " + filepath;
        Runtime runtime = Runtime.getRuntime();
        try {
            // Runtime.exec(String) splits on whitespace, so a path containing spaces reaches chmod
            // as several arguments.
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
