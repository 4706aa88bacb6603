/*
 * Tools tab: a three-column grid built from Config.TOOL_FUNCTIONS. Each cell's tap goes to the
 * base class's openFunction, the same path the home grid uses.
 */
package com.galrifen.cleaner.antivirus.screen.main.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.FunctionAdapter;
import com.galrifen.cleaner.antivirus.screen.BaseFragment;
import com.galrifen.cleaner.antivirus.utils.Config;

import java.util.Arrays;

/**
 * More tools: the functions that are not on the home, each opening its screen.
 */
public class FragmentTool extends BaseFragment {
    public RecyclerView rcvTool;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tool, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcvTool = view.findViewById(R.id.rcv_tool);
        // Three columns here against four on the home grid; each array entry becomes one cell in
        // array order.
        rcvTool.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rcvTool.setAdapter(new FunctionAdapter(Arrays.asList(Config.TOOL_FUNCTIONS), this::openFunction));
    }
}
