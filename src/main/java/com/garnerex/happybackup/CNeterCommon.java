/*
 * Shared helpers reached through one lazily created instance: storage paths and file checks, lists
 * of backup files, dialogs, and vCard text handling. The backup folder is "iVCard" under the
 * external storage root, and the file listers scan it, or the public Downloads folder, one level
 * deep, keeping names whose last extension matches. The vCard helpers fold and unfold long lines
 * and escape or unescape special characters, while GetFileCharset picks a charset from a byte
 * order mark. The message codes go into Message.what from worker threads, paired as Working and
 * Finish for each job.
 */
package com.garnerex.happybackup;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CNeterCommon {
    public static String Common_GTDevice_Android = "android";
    public static String Common_GTDevice_IOS = "ios";
    public static String Common_GTVersion1 = "1";

    // vCard Version define
    public static int iCommon_VCardVersionUnknow = 0;
    public static int iCommon_VCardVersion21 = 1;
    public static int iCommon_VCardVersion30 = 2;
    public static int iCommon_VCardVersion40 = 3;

    // define message
    public static int Common_MSGExportWorking = 10000;
    /**
     * Working messages carry progress in arg1 (current, counted from 1) and arg2 (total), as the
     * delete thread sends them; Finish ends the job.
     */
    public static int Common_MSGExportFinish = 10001;
    public static int Common_MSGImportWorking = 20000;
    public static int Common_MSGImportFinish = 20001;
    public static int Common_MSGParseTextWorking = 30000;
    public static int Common_MSGParseTextFinish = 30001;
    public static int Common_MSGDeleteAllContactsWorking = 30002;
    public static int Common_MSGDeleteAllContactsFinish = 30003;

    /**
     * Set once by getInstance; the synchronized getter keeps two threads from making two
     * instances.
     */
    private static CNeterCommon m_instance = null;

    private CNeterCommon(){

    }

    public synchronized static CNeterCommon getInstance(){
        if(m_instance == null)
            m_instance = new CNeterCommon();
        return m_instance;
    }

    /**
     * createNewFile returns false when the file already exists, which is ignored, so an existing
     * file is returned as is; a missing parent folder raises IOException.
     */
    public File createSDFile(String fileName) throws IOException {
        File file = new File(fileName);
        file.createNewFile();
        return file;
    }

    /**
     * mkdir makes only the last folder and its result is ignored, so the returned File may not
     * exist; check exists() where that matters.
     */
    public File createSDDir(String dirName) {
        File dir = new File(dirName);
        dir.mkdir();
        return dir;
    }

    public boolean isFileExist(String fileName){
        File file = new File(fileName);
        return file.exists();
    }

    /**
     * Only MEDIA_MOUNTED counts, so a read-only mount returns false.
     */
    public boolean IsSDCardReadable(){
        boolean bReadable = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            bReadable = true;
        }
        return bReadable;
    }

    public String getSDCardPath()
    {
        String strSDPath = "";
        strSDPath= Environment.getExternalStorageDirectory().getPath();//获取跟目录
        return strSDPath;
    }

    public String DateTimeToStr(){
        // Locale.US keeps the digits ASCII whatever the device locale; the pattern has no colons
        // or spaces, so the result can go into a file name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",Locale.US);
        Date curDate	= new Date();
        String strReturn = formatter.format(curDate);
        return strReturn;
    }

    public String getOutputPath()
    {
        // A root of "/storage/emulated/0" gives "/storage/emulated/0/iVCard".
        String strSDPath = getInstance().getSDCardPath();
        String AppPath = "/iVCard";
        AppPath = strSDPath+AppPath;
        return AppPath;
    }

    public List<String> getVCFBackupFilesFromDefaultDownloadFolder(){
        List<String> fileList = new ArrayList<String>();
        //get default download path
        String strDownloadPath = CNeterCommon.getInstance().GetDefaultDownloadPath();
        File mfile=new File(strDownloadPath);
        File[] files=mfile.listFiles();
        // a folder that is missing or can't be read lists nothing
        if (files == null) return fileList;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Subfolders are not entered; only direct entries whose extension is vcf in any case
            // are kept.
            if(checkIsFileExt(file.getPath(),"vcf")==true){
                fileList.add(file.getPath());
            }
        }
        return fileList;
    }

    public List<String> getVCFBackupFilesFromSD(){
        List<String> fileList = new ArrayList<String>();
        //get backup output path
        String strBackupPath = CNeterCommon.getInstance().getOutputPath();
        File mfile=new File(strBackupPath);
        File[] files=mfile.listFiles();
        // Same rule as the Downloads scan: with no backup folder yet, the list is empty.
        if (files == null) return fileList;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if(checkIsFileExt(file.getPath(),"vcf")==true){
                fileList.add(file.getPath());
            }
        }
        return fileList;
    }

    public List<String> getXMLBackupFilesFromSD(){
        List<String> fileList = new ArrayList<String>();
        //get backup output path
        String strBackupPath = CNeterCommon.getInstance().getOutputPath();
        File mfile=new File(strBackupPath);
        File[] files=mfile.listFiles();
        if (files == null) return fileList;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if(checkIsFileExt(file.getPath(),"xml")==true){
                fileList.add(file.getPath());
            }
        }
        return fileList;
    }

    /**
     * Takes the text after the last dot, lowercases it and compares, so "Backup.VCF" matches "vcf"
     * and the extension argument must be lowercase. With no dot, the whole path is compared.
     */
    private boolean checkIsFileExt(String strFileName, String strFileNameExt){
        boolean isXMLFile = false;
        int posfirst = strFileName.lastIndexOf(".") + 1;
        int postlast = strFileName.length();
        String FileEnd = strFileName.substring(posfirst, postlast).toLowerCase();
        if (FileEnd.equals(strFileNameExt)) {
            isXMLFile = true;
        }
        return isXMLFile;
    }

    /**
     * Shows a titled message with one button that only dismisses it; the call returns at once and
     * does not wait for the user.
     */
    public void ShowMessage(Context context, String strMsg){
        String strAppCaption = context.getString(R.string.app_name);
        String strButtonCaption = context.getString(R.string.buttonOK);
        AlertDialog.Builder builder =new AlertDialog.Builder(context);
        builder.setMessage(strMsg);
        builder.setTitle(strAppCaption);
        builder.setPositiveButton(strButtonCaption, new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          dialog.dismiss();
                                      }
                                  }
        );
        builder.create().show();
    }

    /**
     * Shows a bar that a thread's Working messages move (arg1 of arg2); the caller dismisses it on
     * the Finish message.
     */
    public ProgressDialog ShowProgress(Context context, String strMsg){
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(strMsg);
        // Not cancelable, so the back key leaves it open and only the caller's dismiss closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Joins folded lines: CRLF followed by a space or tab is removed, so "ab\r\n\tcd"
     * becomes "abcd". Null returns null, and text with no fold is returned unchanged.
     */
    public String VCard_UnFoldLine(String strText) {
        String strReturn;
        //去掉vCard折叠的换行操作
        if(strText == null)
            strReturn = null;
        else {
            // The lazy group captures the first non-space character after the fold, and "$1" puts
            // it back, so only CRLF and one space or tab are dropped.
            String strRegex = "\r\n[ \t](\\S+?)";
            strReturn = "";
            boolean find = false;
            Pattern p = Pattern.compile(strRegex, Pattern.MULTILINE);
            Matcher matcher = p.matcher(strText);
            while (matcher.find()) {
                // replaceAll rewrites every fold in the whole input, not just the current match.
                strReturn = matcher.replaceAll("$1");
                find = true;
            }
            //若没有折叠
            if (find == false)
                strReturn = strText;
        }
        return strReturn;
    }

    public String VCard_FoldLine(String strText){
        String strReturn;
        if(strText == null)
            strReturn = null;
        else {
            strReturn = "";
            String strSpliter = "\r\n\t";
            // Each piece is 74 characters: a 150-character text becomes 74, CRLF-tab, 74,
            // CRLF-tab, 2. A 148-character text ends with its second piece and no trailing break,
            // since the loop stops once 74 or fewer remain. Null returns null.
            int iMaxLineLength = 74;
            while(strText.length()>iMaxLineLength){
                String strTemp = strText.substring(0,iMaxLineLength);
                strReturn +=strTemp + strSpliter;
                strText = strText.substring(iMaxLineLength);
            }
            if(strText != ""){
                strReturn +=strText;
            }
        }
        return strReturn;
    }

    public String VCard_EncodeText(String strText){
        String strReturn = "";
        try {
            if (strText == null)
                strReturn = null;
            else if (strText == "")
                strReturn = "";
            else {
                // Backslashes are doubled first so the backslashes added by later steps are not
                // doubled again; e.g. "a,b;c" becomes "a\,b\;c" and a CRLF becomes the four
                // characters \r\n. Null returns null.
                strReturn = strText.replace("\\", "\\\\")
                        .replace("\r\n", "\\r\\n")
                        .replace(",", "\\,")
                        .replace(";", "\\;")
                        .replace("\\^", "^^")
                        .replace("\"\"", "^'");
            }
        }
        catch(NullPointerException e){

        }
        catch(Exception e){

        }
        return strReturn;
    }

    public String VCard_DecodeText(String strText){
        String strReturn = "";
        try {
            if (strText == null)
                strReturn = null;
            else if (strText == "")
                strReturn = "";
            else {
                // Undoes the escapes: a literal \r\n in either case becomes CRLF, doubled
                // backslashes become one, and \, and \; lose their backslash, so "a\,b" gives
                // "a,b". Null returns null.
                strReturn = strText.replace("\\r\\n", "\r\n")
                        .replace("\\R\\N", "\r\n")
                        .replace("\\\\", "\\")
                        .replace("\\,", ",")
                        .replace("\\;", ";")
                        .replace("\\^r\\^n", "\r\n")
                        .replace("\\^\\^", "^")
                        .replace("\\^'", "\"\"");
            }
        }
        catch(NullPointerException e){

        }
        catch(Exception e){

        }
        return strReturn;
    }

    public String GetFileCharset(String strFileName){
        // Kept when the file is empty, has no recognised mark, or cannot be opened.
        String strEncoding = "UTF-8";

        File file = new File(strFileName);

        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            byte[] head = new byte[3];
            bis.mark(0);
            // Reads up to three bytes. Java bytes are signed, so 0xFF is -1, 0xFE is -2, and 0xEF,
            // 0xBB, 0xBF are -17, -69, -65; a file shorter than three bytes leaves the rest of
            // head at 0.
            int read = bis.read(head,0,3);
            if(read == -1){
                // empty file: keep the default charset
            }
            else if(head[0] == -1 && head[1] == -2 ){
                // FF FE marks UTF-16 little endian, FE FF big endian, and EF BB BF UTF-8.
                strEncoding = "UTF-16LE";
            }else if(head[0] == -2 && head[1] == -1 ){
                strEncoding = "UTF-16BE";
            }else if(head[0] == -17 && head[1] == -69 && head[2] == -65 ){
                strEncoding = "UTF-8";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            if(bis != null){
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return strEncoding;
    }

    /**
     * True only when every byte of the default-charset encoding is tab, space, or 33 to 126 except
     * 61, so control characters, '=' and any byte of 128 or above make it false. "a b" gives true,
     * "a=b" false, and an empty string true.
     */
    public boolean IsOnlyHaveAsciiString(String strTemp)
    {
        boolean bOnly = true;
        BitSet PRINTABLE_CHARS = new BitSet(256);
        byte[] PRINTABLE_CHAR_ARRAY = {
                (byte)'\t',
                (byte)' '
        };

        for (int i = 33; i <= 60; i++)
            PRINTABLE_CHARS.set(i);
        for (int i = 62; i <= 126; i++)
            PRINTABLE_CHARS.set(i);
        // the Free Standing Literal space is LWSP-char, which is SPACE and HTAB
        for (byte b : PRINTABLE_CHAR_ARRAY)
            PRINTABLE_CHARS.set(b);

        //循环遍历整个 strTemp 是否所有字符都符合
        byte[] bytes = strTemp.getBytes();
        for(int i=0; i<bytes.length; i++) {
            int b = bytes[i];
            // Maps signed bytes to 0..255; 128..255 are never set, so any non-ASCII text fails.
            if (b < 0)
                b += 256;
            if (PRINTABLE_CHARS.get(b) == false) {
                bOnly = false;
                break;
            }
        }
        return bOnly;
    }

    public String GetDefaultDownloadPath(){
        // The public Downloads folder of shared storage, returned as an absolute path.
        File fDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String strDownloadPath =  fDownloadPath.getAbsolutePath();
        return strDownloadPath;
    }

}
