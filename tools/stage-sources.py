#!/usr/bin/env python3
"""Stage the compiled set: target/src-main mirrors src/main/java (as symbolic links) less the files
and folders that waiting.txt lists, which don't compile yet. The list only shrinks.
Usage: stage-sources.py <basedir>"""
import os, shutil, sys

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
SRC = os.path.join(BASE, 'src/main/java')
OUT = os.path.join(BASE, 'target/src-main')
waiting = set()
for line in open(os.path.join(BASE, 'waiting.txt')):
    line = line.split('#')[0].strip()
    if line:
        waiting.add(line.rstrip('/'))

def waits(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in waiting for i in range(1, len(parts) + 1))

shutil.rmtree(OUT, ignore_errors=True)
staged = held = 0
for root, dirs, files in os.walk(SRC):
    for f in files:
        path = os.path.join(root, f)
        rel = os.path.relpath(path, SRC)
        if waits(rel):
            held += 1
            continue
        dst = os.path.join(OUT, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(path, dst)
        staged += 1
print(f'[stage-sources] {staged} source files in the build, {held} waiting (waiting.txt)', flush=True)
