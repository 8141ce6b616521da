/*
 * Numbers the onboarding flow for a main unit and its satellites. The int phase constants, the
 * CATEGORY steps and the ACTION requests share one numbering. A phase and its matching category
 * carry the same value, for example FIRMWARE_CHECK and FIRMWARE_STATUS are both 3. Each ACTION
 * records the number of its category beside an ID of its own.
 */
package com.android.dmkmodule.enums.woba;

public interface WOBAPhases {
    int CONNECT_TO_MAX = 1;
    int INTERNET_CHECK = 2;
    int FIRMWARE_CHECK = 3;
    int PROVISIONAL_INFO = 4;
    /**
     * Phase numbers skip 5, which exists only as CATEGORY.AUTH_DEVICE.
     */
    int INIT_SATELLITE_OB = 6;
    int CONNECT_TO_SAT = 7;
    int SAT_PROVISIONAL_INFO = 8;
    int SAT_CONFIGURATION = 9;
    int CHECK_SAT_IN_TOPOLOGY = 10;

    public enum CATEGORY {

        /*******************Onboarding steps starts********************/
        CONNECTION_TO_MAX(1),
        INTERNET_CONNECTIVITY(2),
        FIRMWARE_STATUS(3),

        MAIN_AP_PROVISIONAL_INFO(4),
        AUTH_DEVICE(5),

        INIT_SATELLITE(6),

        CONNECT_TO_SATELLITE(7),

        SATELLITE_PROVISIONAL_INFO(8),
        SATELLITE_CONFIGURATION(9),
        SATELLITE_IN_TOPOLOGY(10)
        /*******************Onboarding steps Ends**********************/
        ;

        /**
         * Category IDs run from 1 to 10 in declaration order, so getCategoryID equals ordinal() +
         * 1 for every constant and matches the phase ints above wherever a phase exists.
         */
        CATEGORY(int categoryID) {
            this.categoryID = categoryID;
        }

        private final int categoryID;

        public int getCategoryID() {
            return categoryID;
        }
    }

    public enum ACTION {
        //Category-1
        DEVICE_MODE_SET(CATEGORY.CONNECTION_TO_MAX, 1),
        DEVICE_MODE_GET(CATEGORY.CONNECTION_TO_MAX, 2),
        LOG_IN_TO_MAX(CATEGORY.CONNECTION_TO_MAX, 3),
        GET_MAX_ID(CATEGORY.CONNECTION_TO_MAX, 4),
        WIFI_CONNECTION(CATEGORY.CONNECTION_TO_MAX, 5),

        //Category-2
        WAN_STATUS_GET(CATEGORY.INTERNET_CONNECTIVITY, 1),

        //Category-3
        FIRMWARE_STATUS_GET(CATEGORY.FIRMWARE_STATUS, 1),

        //Category-4
        PROVISIONAL_INFO_ERROR(CATEGORY.MAIN_AP_PROVISIONAL_INFO, 1),

        //Category-5
        AUTH_DEVICE_ERROR(CATEGORY.AUTH_DEVICE,1),

        //Category-6
        BH_INFO_GET(CATEGORY.INIT_SATELLITE,1),
        TRI_BAND_GET(CATEGORY.INIT_SATELLITE,2),
        TRI_BAND_SET(CATEGORY.INIT_SATELLITE,3),
        WIFI_ALL_GET(CATEGORY.INIT_SATELLITE,4),

        //Category-7
        CONNECT_TO_SATELLITE(CATEGORY.CONNECT_TO_SATELLITE,1),
        /**
         * Action IDs inside a category do not follow declaration order here: this constant is 5
         * while the two after it are 1.
         */
        WIFI_CONNECTION_TO_SATELLITE(CATEGORY.CONNECT_TO_SATELLITE,5),
        ROUTER_INFO_GET(CATEGORY.CONNECT_TO_SATELLITE,1),
        PHYSICAL_HASH_GET(CATEGORY.CONNECT_TO_SATELLITE,1),
        SAT_DEVICE_MODE_GET(CATEGORY.CONNECT_TO_SATELLITE,2),
        SAT_FACTORY_RESET(CATEGORY.CONNECT_TO_SATELLITE,2),

        //Category-8
        DEVICE_INFO_GET(CATEGORY.SATELLITE_PROVISIONAL_INFO,1),
        BH_INFO_SET(CATEGORY.SATELLITE_PROVISIONAL_INFO,5),
        LCA_INFO_SET(CATEGORY.SATELLITE_PROVISIONAL_INFO,3),
        RAT_INFO_SET(CATEGORY.SATELLITE_PROVISIONAL_INFO,2),
        TIME_ZONE_SET(CATEGORY.SATELLITE_PROVISIONAL_INFO,4),

        //Category-9
        SAT_DEVICE_MODE_SET(CATEGORY.SATELLITE_CONFIGURATION,1),
        RECONNECT_TO_MAIN_AP(CATEGORY.SATELLITE_CONFIGURATION,2),

        //Category-10
        HOST_ALL_GET(CATEGORY.SATELLITE_IN_TOPOLOGY,1),
        TOPOLOGY_CHECK_GET(CATEGORY.SATELLITE_IN_TOPOLOGY,2),
        OBA_COMPLETE_SET(CATEGORY.SATELLITE_IN_TOPOLOGY,5)


        ;

        /**
         * Only the category's int ID is kept, not the CATEGORY constant, so an action's step is
         * read back through getCategoryID; for example WAN_STATUS_GET gives category 2 and action
         * 1.
         */
        ACTION(CATEGORY category, int actionID) {
            this.categoryID = category.getCategoryID();
            this.actionID = actionID;
        }

        private int categoryID;
        private int actionID;

        public int getCategoryID() {

            return categoryID;
        }

        public int getActionID() {
            return actionID;
        }
    }
}
