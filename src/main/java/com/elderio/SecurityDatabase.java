/*
 * Builds the list of securities in one data directory from its index files: 53-byte MASTER entries
 * paired by position with 192-byte EMASTER entries, then 150-byte XMASTER entries if that file
 * exists. Each entry becomes a Security that points at its data file in the same directory;
 * entries that fail construction are skipped and reported through hasErrors. No security is loaded
 * here; callers look them up by position or by symbol.
 */
package com.elderio;

import com.elderio.reader.emaster.ExtendedMasterRecord;
import com.elderio.reader.master.SecurityMasterRecord;
import com.elderio.reader.xmaster.SecurityIndexRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SecurityDatabase {
    private ArrayList<Security> securities;
    private String path = "";
    private byte[] extendedMaster;
    private Boolean errorOccurred;

    public SecurityDatabase(String path, boolean loadDatabase) {
        // read errors on MASTER, EMASTER and XMASTER are rethrown unchecked
        try {
            errorOccurred = false;
            securities = new ArrayList<Security>();
            // check path (must exist)
            if (path.charAt(path.length() - 1) != '/') {
                path += "/";
            }

            if (new File(path).isDirectory()) {
                this.path = path;
            } else {
                throw new RuntimeException("Path does not exist: " + path);
            }

            if (loadDatabase) {
                byte[] buffer = null;
                try {
                    File file = new File(path + "MASTER");
                    buffer = new byte[(int) file.length()];
                    FileInputStream in = new FileInputStream(file);
                    in.read(buffer);
                    in.close();
                } catch (IOException e) {
                    throw e;
                }

                // The count leaves out one 53-byte block: 1113 bytes gives 1113 / 53 - 1 = 20
                // entries, indexed 0 to 19.
                int length = (buffer.length / 53) - 1;
                SecurityMasterRecord[] sm = new SecurityMasterRecord[length];
                ExtendedMasterRecord[] em = new ExtendedMasterRecord[length];

                for (int i = 0; i <= length - 1; i++) {
                    sm[i] = new SecurityMasterRecord(buffer, (short) i);
                }

                try {
                    File file = new File(path + "EMASTER");
                    buffer = new byte[(int) file.length()];
                    FileInputStream in = new FileInputStream(file);
                    in.read(buffer);
                    in.close();
                } catch (IOException e) {
                    throw e;
                }
                extendedMaster = buffer;

                // From here length follows EMASTER's 192-byte blocks, up to MASTER's count, and that
                // many MASTER/EMASTER pairs are turned into securities.
                length = Math.min(length, (extendedMaster.length / 192) - 1);
                // For example, 20 MASTER entries and a 2880-byte EMASTER (2880 / 192 - 1 = 14)
                // pair only entries 0 to 13; the em array keeps MASTER's length.
                for (int i = 0; i <= length - 1; i++) {
                    em[i] = new ExtendedMasterRecord(extendedMaster, (short) i);
                }

                for (int i = 0; i <= length - 1; i++) {
                    try {
                        // A RuntimeException from the Security constructor, such as a missing data
                        // file or a record length that isn't positive, is printed and flagged, and
                        // the remaining entries still go through.
                        securities.add(new Security(this.path + sm[i].getFileName(), sm[i], em[i]));
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                        errorOccurred = true;
                    }

                }


                File fileExtended = new File(this.path + "XMASTER");
                // XMASTER is optional; when it is present, its securities come after the MASTER
                // ones, so getSecurity indices count MASTER entries first.
                if (fileExtended.exists()) {

                    byte[] xmasterBuffer = new byte[(int) fileExtended.length()];
                    FileInputStream in = new FileInputStream(fileExtended);
                    in.read(xmasterBuffer);
                    in.close();

                    // Counted the same way with one block left out: 1500 bytes gives 1500 / 150 -
                    // 1 = 9 entries.
                    length = (xmasterBuffer.length / 150) - 1;
                    SecurityIndexRecord[] xm = new SecurityIndexRecord[length];
                    for (int i = 0; i <= length - 1; i++) {
                        xm[i] = new SecurityIndexRecord(xmasterBuffer, (short) i);
                    }

                    for (int i = 0; i <= length - 1; i++) {
                        try {
                            securities.add(new Security(this.path + xm[i].getFileName(), xm[i]));
                        } catch (RuntimeException ex) {
                            ex.printStackTrace();
                            errorOccurred = true;
                        }

                    }

                }




            }

            // Having loaded no securities is an error even when every index file was read.
            if (loadDatabase && securities.size() == 0) {
                throw new RuntimeException("All .DAT/.MWD Elderio files are missing.");
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword is there only to satisfy the compiler.
            // The original exception, for example a FileNotFoundException for a missing MASTER,
            // reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches security object at index
     *
     * @param index index between 0 and securities-1
     * @return security object
     */
    public final Security getSecurity(int index) {
        try {
            return securities.get(index);
        } catch (RuntimeException ex) {
            // Wraps the list's IndexOutOfBoundsException so that the message names the requested
            // index.
            throw new RuntimeException("Security " + index + " doesn't exist", ex);
        }
    }


    /**
     * Fetches security object by symbol
     *
     * @param symbol symbol to look up, case-insensitive
     * @return security object, or null if none matches
     */
    public final Security findSecurity(String symbol) {
        try {
            for (int i = 0; i <= securities.size() - 1; i++) {
                // Linear scan that returns the first symbol matching ignoring case, so later
                // duplicates are unreachable; with a non-empty list, a null symbol throws here and
                // is rewrapped below.
                if (securities.get(i).symbol.toLowerCase().equals(symbol.toLowerCase())) {
                    return securities.get(i);
                }
            }
        } catch (RuntimeException ex) {
            throw new RuntimeException("Security " + symbol + " doesn't exist", ex);
        }
        return null;
    }

    /**
     * Gets security count currently in database
     *
     * @return number of securities
     */
    public final int getSecurityCount() {
        return securities.size();
    }

    public final boolean hasErrors(){
        // Unboxes the Boolean, which is set to false at the start of construction and to true
        // after any skipped entry.
        return errorOccurred;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
