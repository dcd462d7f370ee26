package cn.talvilio.sleep.provider;

import androidx.core.content.FileProvider;

/**
 * 自定义FileProvider
 */
public class MyFileProvider extends FileProvider {

}
