// 替身：未提供的第三方库 me.leefeng.promptlibrary 的按钮监听，按本应用的调用写成
package me.leefeng.promptlibrary;

/**
 * 提示框按钮的点击监听
 */
public interface PromptButtonListener {

    void onClick(PromptButton button);
}
