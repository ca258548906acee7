#!/usr/bin/env python3
"""Derives res/values/public.xml from R$id.java and R$string.java, so that the R that aapt generates keeps
their names and values, and writes BuildConfig.java. Usage: resources.py <java source root> <res out> <java out>"""
import os, re, sys

src, res_out, java_out = sys.argv[1:4]
pkg = os.path.join(src, 'com', 'ralneto', 'datingapp')
field = re.compile(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);')

public, ids = [], []
for kind in ('id', 'string'):
    with open(os.path.join(pkg, 'R$%s.java' % kind)) as f:
        for name, value in field.findall(f.read()):
            public.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(value, 0)))
            if kind == 'id':
                ids.append('    <item type="id" name="%s"/>' % name)

os.makedirs(os.path.join(res_out, 'values'), exist_ok=True)
with open(os.path.join(res_out, 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n%s\n</resources>\n'
            % ('\n'.join(ids), '\n'.join(public)))

out = os.path.join(java_out, 'com', 'ralneto', 'datingapp')
os.makedirs(out, exist_ok=True)
with open(os.path.join(out, 'BuildConfig.java'), 'w') as f:
    f.write('package com.ralneto.datingapp;\n\npublic final class BuildConfig {\n'
            '    public static final boolean DEBUG = true;\n'
            '    public static final String APPLICATION_ID = "com.ralneto.datingapp";\n'
            '    public static final String[] LIBRARIES = LibraryNames.libraries;\n}\n')
