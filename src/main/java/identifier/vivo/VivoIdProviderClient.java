/*
 * Wraps content resolver calls against two identifier content providers. Each method maps an
 * integer type to a content URI, often a fixed path plus "_" and a caller string. An unmapped type
 * returns null or false without any call, and exceptions are swallowed into the same failure
 * values. queryId reads the "value" column of the first result row. The insert and delete methods
 * return true only when at least one row was affected.
 */
package identifier.vivo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class VivoIdProviderClient {
    private static final String abeGuidUri = "content://com.vivo.abe.exidentifier/guid";
    private static final String aaidKey = "AAID";
    private static final String blackListTag = "OAIDBLACK";
    private static final String oaidKey = "OAID";
    /**
     * Type codes shared by the methods: 0 to 5 select query URIs, 6 and 7 select insert targets,
     * and only 6 is accepted for delete.
     */
    private static final int TYPE_OAID = 0;
    private static final int TYPE_OAID_STATUS = 4;
    /**
     * Set once by the constructor and used for every resolver call, so it must not be null when a
     * method runs.
     */
    private Context context = null;
    private static final String vaidKey = "VAID";
    private static final String statisticsKey = "STATISTICS";
    private static final String oaidStatusKey = "OAIDSTATUS";
    private static final int TYPE_BLACKLIST = 6;
    private static final String vmsIdentifierUri = "content://com.vivo.vms.IdProvider/IdentifierId";
    private static final int TYPE_ABE_GUID = 5;
    private static final String dbTag = "VMS_SDK_DB";
    private static final int TYPE_UDID = 3;
    private static final int TYPE_VAID = 1;
    private static final String udidKey = "UDID";
    private static final int TYPE_STATISTICS = 7;
    private static final int TYPE_AAID = 2;
    private static final String valueColumn = "value";

    public VivoIdProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Only type 6 (blacklist) and type 7 (statistics) map to a URI, with tag appended after an
     * underscore. For example, type 7 with tag "x" targets .../IdentifierId/STATISTICS_x. Any
     * other type returns false without inserting.
     */
    public boolean bulkInsertRecords(int type, String tag, ContentValues[] records) {
        Uri data = null;
        switch (type) {
            case TYPE_BLACKLIST /*6*/:
                data = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDBLACK_" + tag);
                break;
            case TYPE_STATISTICS /*7*/:
                data = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_" + tag);
                break;
        }
        if (data == null) {
            return false;
        }
        try {
            int res = this.context.getContentResolver().bulkInsert(data, records);
            if (res != 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Accepts only type 6. It deletes rows in the OAIDBLACK_<query> path whose packageName and uid
     * both match. Zero deleted rows and exceptions both give false.
     */
    public boolean deleteBlackListItem(int type, String query, String packageName, String uid) {
        Uri data = null;
        if (type == TYPE_BLACKLIST) {
            data = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDBLACK_" + query);
        }
        if (data == null) {
            return false;
        }
        try {
            int res = this.context.getContentResolver().delete(data, "packageName=? and uid=?", new String[]{packageName, uid});
            if (res != 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Types 0 and 3 ignore query, types 1, 2 and 4 append it after an underscore, and type 5 uses
     * a separate provider authority. Any other type returns null without querying.
     */
    public String queryId(int type, String query) {
        Cursor cursor = null;
        String value = null;
        Uri data = null;
        switch (type) {
            case TYPE_OAID /*0*/:
                data = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case TYPE_VAID /*1*/:
                data = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + query);
                break;
            case TYPE_AAID /*2*/:
                data = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + query);
                break;
            case TYPE_UDID /*3*/:
                data = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case TYPE_OAID_STATUS /*4*/:
                data = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + query);
                break;
            case TYPE_ABE_GUID /*5*/:
                data = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
        }
        if (data == null) {
            return null;
        }
        try {
            cursor = this.context.getContentResolver().query(data, null, null, null, null);
            // Only the first row is read; a null or empty cursor leaves value null.
            if (cursor != null && cursor.moveToNext()) {
                value = cursor.getString(cursor.getColumnIndex(valueColumn));
            }
            if (cursor != null) {
                cursor.close();
            }
            return value;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return value;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }
}
