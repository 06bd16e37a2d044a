/*
 * Chooses, loads and stores one mission: a type number selects a mission file, a mission number
 * selects an entry in it, and the last two space-separated tokens of the loaded text give the
 * target number and the gold reward. randomMission first clears the current type's counters in
 * G.config. It then either takes the next sequential level mission or draws a random type and
 * number. A random draw is repeated while another configured mission already holds the drawn type,
 * unless the caller skips that check.
 */
package com.talvovex.heavyweapon.specific;

import com.badlogic.gdx.Gdx;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.jarvis.crypto.JEncryptedInteger;

public class DataMission {
    /**
     * Entry counts per mission type; random numbers are drawn below the count, and level missions
     * are flagged finished from number 59 on.
     */
    private final int MAX_MISSION_0 = 60;
    private final int MAX_MISSION_1 = 11;
    private final int MAX_MISSION_2 = 10;
    private final int MAX_MISSION_3 = 10;
    private final int MAX_MISSION_4 = 5;
    private final int MAX_MISSION_5 = 11;
    private final int MAX_MISSION_6 = 5;
    private final int MAX_MISSION_7 = 5;

    private final String PATH_MISSION = "file/";
    /**
     * Indexed by mission type, so type 0 loads level_ms.mi and type 1 loads kill_ms.mi.
     */
    private final String[] NAME_FILE_MISSION = new String[]
            {"level_ms.mi", "kill_ms.mi", "up_ms.mi", "special_ms.mi", "cmap_ms.mi",
                    "usegold_ms.mi", "kboss_ms.mi", "combhit_ms"};
    private JEncryptedInteger ID = new JEncryptedInteger(0);
    private JEncryptedInteger idMissionCurrent = new JEncryptedInteger(-1);
    private JEncryptedInteger idSTypeMissionCurrent = new JEncryptedInteger(-1);
    private JEncryptedInteger idMissionComplete = new JEncryptedInteger(0);
    private JEncryptedInteger gold_mission = new JEncryptedInteger(0);
    String strMission = "";

    public DataMission() {
    }

    public DataMission(int id) {
        this.ID.set(id);
    }

    public DataMission(int id, int type, String strMission) {
        this.ID.set(id);
        this.idSTypeMissionCurrent.set(type);
        this.strMission = strMission;
    }

    /**
     * Returns false as soon as any mission in G.config.getDataMission() has the given type, and
     * true only when none does.
     */
    private boolean isDifferrentStypeMission(int _stypeMission) {
        boolean isDifferent = false;
        DataMission[] _objdataMissions = G.config.getDataMission();
        for (DataMission dataMission : _objdataMissions) {
            if (dataMission.getStypeMissionCurrent() == _stypeMission) {
                return isDifferent;
            }
        }

        isDifferent = true;
        return isDifferent;
    }

    private void resetConfigMission() {
        // Types 1 to 7 each reset their own progress counter and turn off its counting; type 0 and
        // the initial -1 change nothing.
        if (getStypeMissionCurrent() == 1) {
            G.config.resetKiledEnemy();
            G.config.setEnableCountMission(1, false);
        } else if (getStypeMissionCurrent() == 2) {
            G.config.resetTimeUpgrade();
            G.config.setEnableCountMission(2, false);
        } else if (getStypeMissionCurrent() == 3) {
            G.config.resetTimeUseSpecialSkill();
            G.config.setEnableCountMission(3, false);
        } else if (getStypeMissionCurrent() == 4) {
            G.config.resetTimeCompleteMap();
            G.config.setEnableCountMission(4, false);
        } else if (getStypeMissionCurrent() == 5) {
            G.config.resetNumberGoldCollection();
            G.config.setEnableCountMission(5, false);
        } else if (getStypeMissionCurrent() == 6) {
            G.config.resetTimeKillBoss();
            G.config.setEnableCountMission(6, false);
        } else if (getStypeMissionCurrent() == 7) {
            G.config.resetTimeComboHit();
            G.config.setEnableCountMission(7, false);
        }
    }

    public int getGoldMission() {
        return gold_mission.get();
    }

    public int getID() {
        return ID.get();
    }

    public int getIDMissionCurrent() {
        return idMissionCurrent.get();
    }

    public String getMission() {
        return strMission;
    }

    public int getNumberMission() {
        // Second-to-last space-separated token of the mission text, parsed as an int.
        String[] mission = slitMission();
        return Helper.converInt(mission[mission.length - 2]);
    }

    public int getStypeMissionCurrent() {
        return idSTypeMissionCurrent.get();
    }

    public int isCompleteMission() {
        return idMissionComplete.get();
    }

    public void randomMission(boolean skipCheckRandomMission, boolean isChanling) {
        resetConfigMission();
        // Mission slot 0 outside the challenge path plays level missions in order from the level
        // file; a number of 59 or higher marks the level missions finished.
        if (ID.get() == 0 && !isChanling) {
            int number = idMissionCurrent.increaseAndGet(1);
            if (number >= MAX_MISSION_0 - 1) {
                G.config.setFinishMissionLevel(true);
            }
            idMissionCurrent.set(number);
            idMissionComplete.set(0);
            idSTypeMissionCurrent.set(0);

            strMission = Helper.loadFileMission(Gdx.files.internal(PATH_MISSION + NAME_FILE_MISSION[idSTypeMissionCurrent.get()]), number);
        } else {
            // Types 1 to 6 only, each paired with a number below its own count, e.g. rd 4 gives a
            // number from 0 to 4.
            int rd = G.rand.nextInt(6) + 1;
            int numberMission = 0;
            if (rd == 1) {
                numberMission = G.rand.nextInt(MAX_MISSION_1);
            } else if (rd == 2) {
                numberMission = G.rand.nextInt(MAX_MISSION_2);
            } else if (rd == 3) {
                numberMission = G.rand.nextInt(MAX_MISSION_3);
            } else if (rd == 4) {
                numberMission = G.rand.nextInt(MAX_MISSION_4);
            } else if (rd == 5) {
                numberMission = G.rand.nextInt(MAX_MISSION_5);
            } else if (rd == 6) {
                numberMission = G.rand.nextInt(MAX_MISSION_6);
            } else if (rd == 7) {
                numberMission = G.rand.nextInt(MAX_MISSION_7);
            }

            // The drawn type is applied only if the caller skips the check or no configured
            // mission holds it; otherwise this method calls itself to draw again. Counting is
            // enabled for the new type only when the check was made.
            if (skipCheckRandomMission || (isDifferrentStypeMission(rd))) {
                idMissionCurrent.set(numberMission);
                idSTypeMissionCurrent.set(rd);
                idMissionComplete.set(0);
                if (!skipCheckRandomMission) G.config.setEnableCountMission(rd, true);
                strMission = Helper.loadFileMission(Gdx.files.internal(PATH_MISSION + NAME_FILE_MISSION[idSTypeMissionCurrent.get()]), numberMission);
            } else {
                randomMission(skipCheckRandomMission, isChanling);
            }
        }

        // The last token of the loaded text is the gold reward; for a text ending in "20 150" the
        // gold is 150 and getNumberMission returns 20.
        String[] mission = slitMission();
        int _goldMission = Helper.converInt(mission[mission.length - 1]);
        setGoldMission(_goldMission);
    }

    public void setCompleteMission(int _compMission) {
        idMissionComplete.set(_compMission);
    }

    public void setGoldMission(int gold) {
        gold_mission.set(gold);
    }

    public void setID(int id) {
        ID.set(id);
    }

    public void setIDMissionCurrent(int intMission) {
        idMissionCurrent.set(intMission);
    }

    public void setMission(String mission) {
        this.strMission = mission;
    }

    public void setStypeMissionCurrent(int idtypeMisionCurrent) {
        this.idSTypeMissionCurrent.set(idtypeMisionCurrent);
    }

    public String[] slitMission() {
        return strMission.split(" ");
    }
}
