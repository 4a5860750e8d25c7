/*
 * Base fragment that reads a serialized Generatorset from its arguments under the key "genset" and
 * asks GeneratorsetNet to fetch its data. The result arrives on messageHandler as a message with
 * what MSG_DATA_LOADED. The handler stores it in generatorData, and subclasses react by overriding
 * onDataReceived. onDestroy sets destroyed and drops pending messages, so no data reaches a
 * destroyed fragment.
 */
package com.soltebex.genset.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.Generatorset;

public class GensetdataBaseFragment extends Fragment {
    public static final int MSG_DATA_LOADED = 100;
    public static final int MSG_DATA_REFRESHED = 200;

    public Generatorset generatorset;
    GeneratorData generatorData;
    private boolean destroyed;
    // Receives the loaded generator data and notifies the subclass
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
            case MSG_DATA_LOADED:
                if (destroyed) {
                    break;
                }
                generatorData = (GeneratorData)message.obj;
                onDataReceived();
                break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for this plain Handler.
            return false;
        }
    });

    public void onDataReceived(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            generatorset = (Generatorset) getArguments().getSerializable("genset");
            loadGensetData();
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadGensetData() {
        GeneratorsetNet.fetchGeneratorData(generatorset.getID(),messageHandler,getActivity());
    }
}
